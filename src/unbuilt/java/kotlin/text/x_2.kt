/*
 * Parses a decimal string into an unsigned number: a gives UInt and b gives ULong. Either returns
 * null for an empty string, a lone sign, any non-digit or overflow. Before each multiply, overflow
 * is checked against a limit; after each add, it is checked for wrap-around.
 */
@file:JvmName("x_2")
package kotlin.text

public fun String.a(): UInt? {
    checkRadix(10)
    val length = this.length
    if (length == 0) return null

    // UInt.MAX_VALUE / 36: multiplying by any radix stays in range below this
    val limitForMaxRadix = 119304647u

    val start: Int
    val firstChar = this[0]
    // Any leading character below '0' takes the sign slot, but only '+' is accepted, so "-0" and "
    // 5" return null.
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null
        start = 1
    } else {
        start = 0
    }

    var limitBeforeMul = limitForMaxRadix
    var result = 0u
    for (i in start until length) {
        // Character.digit also accepts decimal digits from non-Latin scripts.
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        // For "4294967295", the 9-digit prefix 429496729 exceeds 119304647, so the limit is raised
        // to 429496729; it is not exceeded, so the parse ends at 4294967295. For "4294967300", the
        // prefix 429496730 exceeds the raised limit and returns null.
        if (result > limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = UInt.MAX_VALUE / 10u
                if (result > limitBeforeMul) return null
            } else {
                return null
            }
        }
        result *= 10u
        val beforeAdding = result
        result += digit.toUInt()
        // wrapped around on overflow
        if (result < beforeAdding) return null
    }
    return result
}

/**
 * Takes the same steps as a with ULong bounds; the raised limit is ULong.MAX_VALUE / 10 =
 * 1844674407370955161, so "18446744073709551615" parses and "18446744073709551616" wraps and
 * returns null.
 */
public fun String.b(): ULong? {
    checkRadix(10)
    val length = this.length
    if (length == 0) return null

    // ULong.MAX_VALUE / 36: multiplying by any radix stays in range below this
    val limitForMaxRadix = 512409557603043100uL

    val start: Int
    val firstChar = this[0]
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null
        start = 1
    } else {
        start = 0
    }

    var limitBeforeMul = limitForMaxRadix
    var result = 0uL
    for (i in start until length) {
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        if (result > limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = ULong.MAX_VALUE / 10uL
                if (result > limitBeforeMul) return null
            } else {
                return null
            }
        }
        result *= 10uL
        val beforeAdding = result
        result += digit.toUInt()
        // wrapped around on overflow
        if (result < beforeAdding) return null
    }
    return result
}
