package com.example.sadiarao.filters.Utility

interface RulerViewCallBacks {
    /**
     * @param value current the RulerView value
     */
    fun getHorizontalRulerValue(value: Int)

    /**
     * Carries no value; values arrive through getHorizontalRulerValue.
     */
    fun getOnScrolled()
}
