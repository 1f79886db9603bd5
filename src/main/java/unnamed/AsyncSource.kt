package unnamed

interface AsyncSource : ValueFlow, ReplyCallback
