// Stand-in for AndroidAutoSize's Subunits: the extra unit (pt, in, mm) adapted besides dp and sp.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
