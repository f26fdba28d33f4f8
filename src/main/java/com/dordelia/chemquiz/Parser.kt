package com.dordelia.chemquiz

/**
 * Turns the bank's formula markup into display text: digits after "_" become subscripts and
 * digits, + or - after "^" become superscripts ("SO_4^2-" gives "SO₄²⁻").
 */
class Parser {
    private val subscripts = mapOf('0' to '₀', '1' to '₁', '2' to '₂', '3' to '₃', '4' to '₄',
        '5' to '₅', '6' to '₆', '7' to '₇', '8' to '₈', '9' to '₉')
    private val superscripts = mapOf('0' to '⁰', '1' to '¹', '2' to '²', '3' to '³', '4' to '⁴',
        '5' to '⁵', '6' to '⁶', '7' to '⁷', '8' to '⁸', '9' to '⁹', '+' to '⁺', '-' to '⁻')

    fun parse(text: String): String = text
        .replace(Regex("_([0-9]+)")) { m -> m.groupValues[1].map { subscripts.getValue(it) }.joinToString("") }
        .replace(Regex("\\^([0-9+-]+)")) { m -> m.groupValues[1].map { superscripts.getValue(it) }.joinToString("") }
}
