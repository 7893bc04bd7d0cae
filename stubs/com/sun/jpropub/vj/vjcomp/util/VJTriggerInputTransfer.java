// Plain stand-in for the visual builder's transfer of an in port whose message only triggers
// (see ../VJComponent.java).
package com.sun.jpropub.vj.vjcomp.util;

public class VJTriggerInputTransfer {
}
