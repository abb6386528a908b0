package com.torsalio.video;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void applicationBoots() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof EagleApplication);
    assertNotNull(((EagleApplication) RuntimeEnvironment.getApplication()).getWorkHandler());
  }
}
