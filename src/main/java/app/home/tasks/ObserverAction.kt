/*
 * A stateless function object that logs each running-state value it is given and returns Unit.
 */
package app.home.tasks

/** Logs each change of the service's running state. */
object ObserverAction : (Any?) -> Any? {
    override fun invoke(running: Any?): Any? {
        debug("service running: $running")
        return Unit
    }
}
