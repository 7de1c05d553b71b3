package app.home.tasks

/** Logs each change of the service's running state. */
object ObserverAction : zd.l_2 {
    override fun invoke(running: Any?): Any? {
        debug("service running: $running")
        return nd.l_2.a
    }
}
