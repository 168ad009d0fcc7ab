/*
 * Teaser that adds no fields or behaviour beyond BaseTeaser.
 */
package com.bradara.android.core.rest.model;

import com.bradara.android.core.rest.model.feeditem.BaseTeaser;

public class GameCardTeaser extends BaseTeaser {

    public GameCardTeaser() {
    }
}
