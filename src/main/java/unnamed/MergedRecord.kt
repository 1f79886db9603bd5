package unnamed

class MergedRecord(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?)
