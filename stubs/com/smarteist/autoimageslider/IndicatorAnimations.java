package com.smarteist.autoimageslider;

/**
 * Stand-in for AutoImageSlider's IndicatorAnimations (com.smarteist.autoimageslider, not served):
 * how the page indicator moves. The stand-in's indicator is a row of dots; WORM stretches the
 * current dot toward the next while a page is dragged.
 */
public enum IndicatorAnimations {
    WORM
}
