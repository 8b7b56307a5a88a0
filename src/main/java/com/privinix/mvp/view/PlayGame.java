/*
 * Interface with two no-argument methods, clear and done, both returning nothing.
 */
package com.privinix.mvp.view;

public interface PlayGame {
    public void clear();
    public void done();
}
