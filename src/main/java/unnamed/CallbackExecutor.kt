package unnamed

typealias CallbackExecutor = java.util.concurrent.Executor
