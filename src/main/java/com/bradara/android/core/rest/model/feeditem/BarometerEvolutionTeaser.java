/*
 * Empty BaseTeaser subclass, so this teaser kind can be told apart purely by its type.
 */
package com.bradara.android.core.rest.model.feeditem;

public class BarometerEvolutionTeaser extends BaseTeaser {
}
