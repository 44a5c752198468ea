package com.drabevan.commonui.cell

/**
 * What the right side of a cell shows: a switch, a button with an arrow, or a button.
 */
enum class CellMode {
    Switch,
    ButtonArrow,
    Button
}
