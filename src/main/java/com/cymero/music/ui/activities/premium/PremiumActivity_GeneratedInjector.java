/*
 * Entry point a dependency component implements to inject a PremiumActivity's fields.
 */
package com.cymero.music.ui.activities.premium;

public interface PremiumActivity_GeneratedInjector {
  void injectPremiumActivity(PremiumActivity premiumActivity);
}
