package f.c.a.c

/** The export screen's fixed text. That text is not in this tree, so it is empty. */
object ExportTextUtil {

    @JvmStatic
    fun getText(): String = ""
}
