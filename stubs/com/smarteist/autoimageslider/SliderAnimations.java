package com.smarteist.autoimageslider;

/**
 * Stand-in for AutoImageSlider's SliderAnimations (com.smarteist.autoimageslider, not served): how
 * pages change. FADETRANSFORMATION cross-fades the leaving and the coming page in place.
 */
public enum SliderAnimations {
    FADETRANSFORMATION
}
