// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.animation;

/** Names of animation curves; this renderer draws without animating. */
public class Easing {
    public enum EasingOption { Linear }
}
