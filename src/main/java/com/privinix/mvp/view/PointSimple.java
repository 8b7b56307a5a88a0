/*
 * Plain data holder for two double scale factors, one for width and one for height.
 */
package com.privinix.mvp.view;

public class PointSimple {

    public double width_scale;
    public double height_scale;
}
