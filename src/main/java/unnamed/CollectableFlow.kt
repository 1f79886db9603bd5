package unnamed

interface CollectableFlow : ValueFlow
