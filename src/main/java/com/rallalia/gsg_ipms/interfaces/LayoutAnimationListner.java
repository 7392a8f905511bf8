/*
 * Single no-argument callback declared for implementers to handle.
 */
package com.rallalia.gsg_ipms.interfaces;

public interface LayoutAnimationListner {

    public void layoutAnimationListner(  );
}
