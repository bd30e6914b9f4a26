package shared.common.core.net.base.state

/** A failed load, as a StateLayout's error view shows it: the message, or the code without one. */
class StateError(val code: String?, val msg: String?) {

    override fun toString(): String = msg ?: code ?: ""
}
