package com.bradara.gaminghub.uclfantasy.framework.ui.common

/** What a screen shows. */
interface UiState

/** What the user did on a screen, handed to its view model. */
interface UiEvent

/** A one-time thing the view model asks the screen to do (navigate, show a message). */
interface UiEffect
