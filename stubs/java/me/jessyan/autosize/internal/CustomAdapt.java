// Stand-in for AndroidAutoSize's CustomAdapt: a screen that gives its own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** True: the size is a width in dp; false: a height. */
    boolean isBaseOnWidth();

    float getSizeInDp();
}
