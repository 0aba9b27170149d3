package pinyin

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType

object PinyinUtil {
    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.UPPERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
    }

    /**
     * The upper-case pinyin of a Chinese character, its first reading where it has several, e.g.
     * 北 gives "BEI". Any other character comes back as itself.
     */
    fun toPinyin(c: Char): String {
        val readings = PinyinHelper.toHanyuPinyinStringArray(c, format)
        return if (readings.isNullOrEmpty()) c.toString() else readings[0]
    }
}
