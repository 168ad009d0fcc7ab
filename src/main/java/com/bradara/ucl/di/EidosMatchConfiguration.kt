package com.bradara.ucl.di

/**
 * The match settings that an editorial (Eidos) configuration hands to the article screens.
 */
interface EidosMatchConfiguration
