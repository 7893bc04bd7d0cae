// Plain stand-in for the visual builder's transfer of an out port that sends strings (see
// ../VJComponent.java).
package com.sun.jpropub.vj.vjcomp.util;

public class StringToBasicOutputTransfer {
}
