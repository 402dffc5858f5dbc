package app.core

import android.text.InputFilter
import android.text.Spanned

/**
 * This filter will constrain edits not to make a string
 * with more than the specified number of bytes in it.
 */
class MaxBytesInputFilter(private val maxBytes: Int) : InputFilter {
    /**
     * Get the number of bytes in a char sequence
     */
    private fun byteLength(sequence: CharSequence?) = (sequence ?: "").toString().toByteArray(Charsets.UTF_8).size

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        // This is the text as it would read after the edit. If its UTF-8 size fits, the edit
        // passes unchanged.
        val resultingTxt = dest?.replaceRange(dstart, dend, (source ?: "").subSequence(start, end))
        return if ((resultingTxt?.let { byteLength(it) } ?: 0) <= maxBytes) source?.subSequence(start, end) ?: "" else {
            // check the source string, see how much was crammed in there
            val str = StringBuilder()
            var existingBytes = byteLength(dest?.replaceRange(dstart, dend, "")) // use a blank section as a base
            for (i in start until end) {
                val addLen = byteLength(source?.get(i).toString())
                existingBytes += addLen
                // This keeps the chars before the first one that passes maxBytes. With 5, dest
                // "abc" and source "éx", é brings the total to 5 and x to 6, so "é" is inserted.
                if (existingBytes > maxBytes) {
                    str.append(source?.subSequence(start, i))
                    break
                }
            }
            str.toString()
        }
    }
}
