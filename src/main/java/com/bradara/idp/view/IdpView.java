/*
 * Abstract activity contract for showing an error, hiding progress and closing the screen.
 */
package com.bradara.idp.view;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

public abstract class IdpView extends AppCompatActivity {

    public abstract void showError(JsonObject error);

    public abstract void hideProgress();

    public abstract void close();
}
