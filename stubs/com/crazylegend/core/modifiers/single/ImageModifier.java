// Stand-in for the crazylegend picker's image modifier (not served): fallback image, padding and margins of a grid cell (px).
package com.crazylegend.core.modifiers.single;

import java.io.Serializable;

public class ImageModifier implements Serializable {
    public Integer c;
    public Float d;
    public Float e;
    public Float f;
    public Float g;
    public Float h;
    public Float i;
}
