/*
 * Plain data holder for an image URL, a scale and a list of PointSimple entries.
 */
package com.privinix.mvp.view;

import java.util.ArrayList;

public class ImgSimple {
    public ArrayList<PointSimple> pointSimples;
    public float scale;
    public String url;
}
