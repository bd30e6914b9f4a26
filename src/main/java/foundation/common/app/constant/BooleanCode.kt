package foundation.common.app.constant

/** The server's yes/no codes. */
enum class BooleanCode(val code: Int) {
    TRUE(1),
    FALSE(0)
}
