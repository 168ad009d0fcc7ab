package com.bradara.ucl.di

/**
 * The click handlers that an editorial (Eidos) configuration hands to the article screens.
 */
interface EidosClickListeners
