/*
 * Tracks whether the app is in the foreground by counting activities that are between
 * onActivityStarted and onActivityStopped in the static refs counter, and keeps the last started
 * activity in currentActivity. When an activity starts while the counter is zero, it asks the
 * in-app content and message managers to fetch new items. On create and resume it asks Google Play
 * services to make itself available. On start it shows a pending security provider error dialog
 * once, and starts Plot geolocation if SMManager has it activated and not yet started. The
 * managers it uses are created on first request and reused afterwards.
 */
package com.melvarel.sdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.plotprojects.retail.android.Plot;

public class ApplicationStateHandler implements Application.ActivityLifecycleCallbacks {

    /**
     * Count of started but not yet stopped activities; zero means background. It is raised only at
     * the very end of onActivityStarted, so the checks in that method still see the count from
     * before this activity.
     */
    public static int refs = 0;
    /**
     * Cleared on stop only when the stopping activity is this same instance, so if B starts before
     * A stops, currentActivity stays B.
     */
    public static Activity currentActivity = null;

    private InAppContentManager inAppContentManager = null;

    private InAppMessageManager inAppMessageManager = null;

    private StorageManager storageManager = null;

    private WebServiceManager webServiceManager = null;

    public ApplicationStateHandler() {
        super();
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static boolean isBackground() {
        return refs == 0;
    }

    public static boolean isForeground() {
        return refs > 0;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        this.checkGoogleServices(activity);
    }

    public void checkGoogleServices(Activity activity) {
        Class mainActivity = SMManager.MAIN_ACTIVITY;
        // A null MAIN_ACTIVITY lets every activity run the check; otherwise only instances of that
        // class or its subclasses do, because isInstance is used.
        if (mainActivity == null || mainActivity.isInstance(activity)) {
            // Only the cancel and failure outcomes of the returned task are logged; success is
            // silent.
            this.getGoogleApiAvailability().makeGooglePlayServicesAvailable(activity)
                    .addOnCanceledListener(new OnCanceledListener() {
                        @Override
                        public void onCanceled() {
                            SMLog.d("SM_SDK", "Google Play Services problem resolution dialog was cancelled");
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    SMLog.d("SM_SDK", "Google Play Services problem resolution failed");
                }
            });
        }
    }

    public GoogleApiAvailability getGoogleApiAvailability() {
        return GoogleApiAvailability.getInstance();
    }

    public InAppContentManager getInAppContentManager() {
        if (this.inAppContentManager == null)
            this.inAppContentManager = new InAppContentManager();

        return this.inAppContentManager;
    }


    public InAppMessageManager getInAppMessageManager() {
        if (this.inAppMessageManager == null)
            this.inAppMessageManager = new InAppMessageManager();

        return this.inAppMessageManager;
    }

    public SMManager getSMManager() {
        return SMManager.getInstance();
    }

    public StorageManager getStorageManager(Context context) {
        if (this.storageManager == null)
            this.storageManager = new StorageManager(context.getApplicationContext());

        return this.storageManager;
    }

    public WebServiceManager getWebServiceManager(Context context) {
        if (this.webServiceManager == null)
            this.webServiceManager = new WebServiceManager(context.getApplicationContext());

        return this.webServiceManager;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) { }

    @Override
    public void onActivityPaused(@NonNull Activity activity) { }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        this.checkGoogleServices(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Set before the error dialog and refs checks, so getCurrentActivity already returns the
        // starting activity while they run.
        ApplicationStateHandler.currentActivity = activity;

        // L'errorCode n'est pas remis à zero dans le onActivityStopped
        if (SMManager.securityProviderUpdateErrorCode != 0) {
            Class mainActivity = SMManager.MAIN_ACTIVITY;
            if (mainActivity == null || mainActivity.isInstance(activity)) {
                // The code is cleared only after a dialog is shown for a matching activity, so
                // starting a non-main activity leaves it pending for the next matching start.
                Dialog dialog = this.getGoogleApiAvailability().getErrorDialog(activity, SMManager.securityProviderUpdateErrorCode, 0);

                dialog.show();

                SMManager.securityProviderUpdateErrorCode = 0;
            }
        }

        // Zero means no other activity is started, so this is a return from background; when
        // moving from A to B inside the app, B starts before A stops, refs is 1, and nothing is
        // fetched.
        if(ApplicationStateHandler.refs == 0) {
            this.getInAppContentManager().fetchNewContent(activity);
            this.getInAppMessageManager().fetchNewMessages(activity);
        }

        if(SMManager.geolocationActivated && !SMManager.plotApiStarted) {
            try {
                // Throws ClassNotFoundException when the Plot dependency is missing
                Class.forName("com.plotprojects.retail.android.Plot");
                Plot.init(activity);

                // The segmentation property is set only for a non-null, non-empty stored ID.
                String melvarelId = this.getStorageManager(activity).read("SMUniqueID");
                if(melvarelId != null && !melvarelId.equals(""))
                    Plot.setStringSegmentationProperty("MelvarelId", melvarelId);

                // Set only after init and segmentation succeed; an exception before this point
                // leaves it false, so the next start tries again.
                SMManager.plotApiStarted = true;

                StorageManager storageManager = this.getStorageManager(activity);
                // The flag is written before the event is sent, so the set-info event goes out
                // once, while the stored flag is still empty and Plot reports itself enabled.
                if(storageManager.read("SMLocationEnabled").equals("") && Plot.isEnabled()) {
                    storageManager.write("SMLocationEnabled","1");

                    SMEventSetInfo smEventSetInfo = new SMEventSetInfo();
                    this.getWebServiceManager(activity).sendEvent(smEventSetInfo);
                }
            } catch (ClassNotFoundException e) {
                SMLog.d("SM_SDK", "WARNING: The SDK tried to initialise the geolocation but it cannot find the necessary API. Are you missing a dependency to plot-android from PlotProjects? (cf. document 'Using the SDK')");
            } catch (Exception e) {
                SMLog.e("SM_SDK", "An error occured when trying to initialize PlotProjects.", e);
            }
        }

        // Always reached, even when Plot setup throws, because both exceptions are caught above.
        ApplicationStateHandler.refs++;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Paired with the increment in onActivityStarted; reaching zero switches isBackground to
        // true.
        ApplicationStateHandler.refs--;

        if(ApplicationStateHandler.currentActivity == activity)
            ApplicationStateHandler.currentActivity = null;
    }
}
