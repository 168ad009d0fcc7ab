/*
 * Lets the user answer a notification button with text, a picture or both, and sends that answer
 * as an event. onCreate looks up the pressed button by the intent's "NotificationButtonID" among
 * the message's buttons. From its action it hides the picture or text sections, and it checks
 * storage permission before giveAccessToPictures shows the gallery and camera buttons. Picked or
 * captured pictures come back through onActivityResult, are decoded and turned upright by
 * rotateImage, and are kept in the bitmap field. The validation menu item later reads that field
 * and the text field to build an SMEventMedia, while back or home sends a cancel event instead.
 */
package com.melvarel.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.Metadata;
import com.drew.metadata.exif.ExifIFD0Directory;

import java.io.File;
import java.io.InputStream;
import java.util.Hashtable;

/*
 * This class handles the need to write or post a picture inside a notification.
 */

public class SMResponseActivity extends MainActivity {

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; they
     * evaluate to 1, 2 and 3 and must stay distinct for the switch there to tell the sources
     * apart.
     */
    private final int RESULT_LOAD_FROM_GALLERY = 1;
    private final int RESULT_GET_FROM_URI = RESULT_LOAD_FROM_GALLERY + 1;
    private final int RESULT_GET_NEW_IMG = RESULT_GET_FROM_URI + 1;

    public File imageFile;
    /**
     * Picture chosen for the response, set in onActivityResult and read when the answer is
     * validated; null means no picture is available, which the per-action checks in
     * onOptionsItemSelected rely on.
     */
    public Bitmap bitmap;
    /**
     * MediaStore entry the camera writes into; it is created just before launching the camera and
     * must still be known when the result arrives, so it is saved in onSaveInstanceState and
     * restored in onCreate.
     */
    public Uri fileUri;
    /**
     * Button the user pressed, resolved in onCreate; its action (8, 9 or 10) decides which
     * sections are shown and what is sent, and while it is null nothing is sent or cancelled.
     */
    public SMNotificationButton button;

    /**
     * Delegates directly to Bitmap.createBitmap; rotateImage passes the full source size together
     * with a rotation matrix.
     */
    public Bitmap createBitmap(Bitmap bitmap, int x, int y, int width, int height, @Nullable Matrix matrix, boolean filter) {
        return Bitmap.createBitmap(bitmap, x, y, width, height, matrix, filter);
    }

    /*
     * Finds a notification button using his unique id among all those available.
     */

    public SMNotificationButton findButton(String id, SMNotificationButton[] arrayOfNotificationButton) {
        SMNotificationButton result = null;
        if (arrayOfNotificationButton != null) {
            // Linear search that stops at the first match because the loop condition also checks
            // result; returns null for a null array or when no element's id equals the given id.
            for (int i = 0; result == null && i < arrayOfNotificationButton.length; i++) {
                if (arrayOfNotificationButton[i].id.equals(id)) {
                    result = arrayOfNotificationButton[i];
                }
            }
        }
        return result;
    }

    /*
     * Gets a bitmap from a uri.
     */

    @SuppressLint("NewApi")
    public Bitmap getBitmapFromMediaStore(ContentResolver contentResolver, Uri fileUri) throws Exception {
        // From API 28 the bitmap is decoded with ImageDecoder, below that with
        // MediaStore.Images.Media.getBitmap; either path throws on an unreadable URI, which
        // rotateImage catches and logs.
        if (DeviceManager.getAndroidVersion() >= 28) {
            ImageDecoder.Source source = ImageDecoder.createSource(contentResolver, fileUri);
            return ImageDecoder.decodeBitmap(source);
        }
        else {
            return MediaStore.Images.Media.getBitmap(contentResolver, fileUri);
        }
    }

    public BitmapHelper getBitmapHelper() {
        return new BitmapHelper();
    }

    /*
     * Gets the exif directory from an inputStream.
     */

    public ExifIFD0Directory getExifDirectory(InputStream inputStream) throws Exception {
        // Parse failures are logged and swallowed here, so the caller gets null both when the
        // stream cannot be read as image metadata and when it has no IFD0 directory.
        Metadata metadata = null;
        ExifIFD0Directory exif;
        try {
            metadata = ImageMetadataReader.readMetadata(inputStream);
        }
        catch (Exception ex) {
            SMLog.e(SMLog.SM_TAG, getString(R.string.sm_error_get_exif), ex);
        }
        if (metadata != null) {
            exif = metadata.getFirstDirectoryOfType(ExifIFD0Directory.class);
        }
        else {
            exif = null;
        }
        return exif;
    }

    public Matrix getMatrix() {
        return new Matrix();
    }

    /**
     * Inserts an empty image row into shared external media and returns its content URI for the
     * camera to fill; insert can return null, in which case the camera is started without an
     * output URI.
     */
    public Uri getNewFileUri() {
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public int getOrientationFromExif(InputStream inputStream) {
        // -1 means unknown: it is returned when there is no readable EXIF, no orientation tag, or
        // a tag value other than the four plain rotations (a mirrored orientation, for example),
        // so rotateImage can fall back to MediaStore.
        int result = -1;
        try {
            //Exif management
            ExifIFD0Directory exif = null;
            try {
                exif = getExifDirectory(inputStream);
            }
            catch (Exception ex) {
                SMLog.e(SMLog.SM_TAG, getString(R.string.sm_error_get_exif), ex);
            }
            if (exif != null && exif.containsTag(ExifIFD0Directory.TAG_ORIENTATION)) {
                try {
                    // Maps EXIF orientation codes to clockwise degrees: ORIENTATION_ROTATE_90
                    // becomes 90, ROTATE_180 becomes 180, ROTATE_270 becomes 270 and NORMAL
                    // becomes 0.
                    switch(exif.getInt(ExifIFD0Directory.TAG_ORIENTATION)) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            result = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            result = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            result = 270;
                            break;
                        case ExifInterface.ORIENTATION_NORMAL:
                            result = 0;
                            break;
                        default:
                            break;
                    }
                }
                catch (Exception ex) {
                    SMLog.e(SMLog.SM_TAG, getString(R.string.sm_error_get_exif), ex);
                }
            }
        }
        catch (Exception ex) {
            SMLog.e(SMLog.SM_TAG, getString(R.string.sm_error_get_exif), ex);
        }
        return result;
    }

    public int getOrientationFromMediaStore(Uri uri) {
        // Reads the MediaStore ORIENTATION column, which holds degrees. A value is used only when
        // exactly one row matches; otherwise -1 is returned, and the cursor is closed on both
        // paths.
        Cursor cursor = getContentResolver().query(uri, new String[] {MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
        if (cursor != null && cursor.getCount() == 1) {
            cursor.moveToFirst();
            int result = cursor.getInt(0);
            cursor.close();
            return result;
        }
        if (cursor != null) {
            cursor.close();
        }
        return -1;
    }

    public PermissionManager getPermissionManager() {
        return new PermissionManager(this);
    }

    public SMEventCancel getSMEventCancel(String buttonid, String messageid, BaseMessage.LogicalType logicalType, Hashtable<String, String> messageData, Hashtable<String, String> buttonData) {
        return new SMEventCancel(buttonid, messageid, logicalType, messageData, buttonData);
    }

    @Override
    public WebServiceManager getWebServiceManager() {
        return new WebServiceManager(this);
    }

    /**
     * Hides the no-permission notice and shows the gallery and camera buttons
     * used to pick or take a picture.
     */

    public void giveAccessToPictures() {
        // Called from onCreate when the permission check passes at once, and from
        // onRequestPermissionsResult after a grant; both buttons are tinted with primaryTextColor.
        View noPermission = findViewById(R.id.sm_no_permission);
        noPermission.setVisibility(View.GONE);
        ImageButton selectImage = findViewById(R.id.takePictureFromGallery);
        selectImage.setVisibility(View.VISIBLE);
        selectImage.setColorFilter(primaryTextColor);
        selectImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Lets a gallery app pick an image; the chosen URI arrives as
                        // data.getData() in onActivityResult.
                        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, RESULT_LOAD_FROM_GALLERY);
                    }
                });
        final ImageButton takeImage = findViewById(R.id.takePictureFromCamera);
        takeImage.setVisibility(View.VISIBLE);
        takeImage.setColorFilter(primaryTextColor);
        takeImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Nothing happens when no app can handle image capture. The read and write
                        // grant flags let the camera app write into fileUri.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            fileUri = getNewFileUri();
                            // With an output URI the camera writes the full image there and the
                            // result is handled as RESULT_GET_FROM_URI. Without one it returns
                            // only a small thumbnail in the "data" extra, which is handled as
                            // RESULT_GET_NEW_IMG.
                            if (fileUri != null) {
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                                startActivityForResult(intent, RESULT_GET_FROM_URI);
                            }
                            else {
                                startActivityForResult(intent, RESULT_GET_NEW_IMG);
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving any earlier bitmap and the picker buttons
        // as they were.
        if (resultCode == RESULT_OK) {
            try {
                ImageView imgView = findViewById(R.id.imgView);
                Bundle bundle;
                // Gallery images and full camera images are decoded and rotated upright; the
                // thumbnail is taken from the extras as it is. An exception, such as a null data
                // intent, is logged by the catch below before the buttons are hidden.
                switch(requestCode) {
                    case RESULT_LOAD_FROM_GALLERY:
                        bitmap = rotateImage(data.getData());
                        break;
                    case RESULT_GET_FROM_URI:
                        bitmap = rotateImage(fileUri);
                        break;
                    case RESULT_GET_NEW_IMG:
                        bundle = data.getExtras();
                        if (bundle != null) {
                            bitmap = (Bitmap)bundle.get("data");
                        }
                        break;
                }
                // Once a result is handled, both picker buttons are hidden even when no bitmap
                // could be decoded, so only one picture can be chosen per screen.
                ImageButton bitmapFromGallery = findViewById(R.id.takePictureFromGallery);
                bitmapFromGallery.setVisibility(View.GONE);
                ImageButton bitmapFromCamera = findViewById(R.id.takePictureFromCamera);
                bitmapFromCamera.setVisibility(View.GONE);
                if (bitmap != null) {
                    imgView.setImageBitmap(bitmap);
                    imgView.setVisibility(View.VISIBLE);
                }
            }
            catch (Exception ex) {
                SMLog.e(SMLog.SM_TAG, ex.getMessage(), ex);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera output URI if the activity is recreated while the camera is open.
        outState.putParcelable("fileUri", fileUri);
    }

    @Override
    public void onBackPressed() {
        // The cancel event is sent before the default back handling closes the activity.
        sendCancelEvent();
        superOnBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Picks activity_response from API 23 and activity_response_old below it. A saved fileUri
        // is restored only when the field is not already set.
        superOnCreate(savedInstanceState, (DeviceManager.getAndroidVersion() >= 23 ? R.layout.activity_response : R.layout.activity_response_old));
        if (savedInstanceState != null && fileUri == null) {
            fileUri = savedInstanceState.getParcelable("fileUri");
        }
        String id = getIntent().getStringExtra("NotificationButtonID");
        // When message is null none of the sections below are hidden and button stays null.
        if (message != null) {
            // The id is looked up first in message.buttons and then, for a NotificationMessage
            // only, in its notificationButtons.
            button = findButton(id, message.buttons);
            if (button == null && message instanceof NotificationMessage) {
                button = findButton(id, ((NotificationMessage)message).notificationButtons);
            }
            // Actions 9 (picture) and 10 (picture and text) need the picture section
            if (button == null || (button.action != 10 && button.action != 9)) {
                LinearLayout pictureResponse = findViewById(R.id.pictureResponse);
                pictureResponse.setVisibility(View.GONE);
            }
            else {
                // Action 9 is picture only, so the soft keyboard is kept hidden here and the text
                // section is removed further down.
                if (button.action == 9) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
                String[] permissions = new String[] {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                PermissionManager permissionManager = getPermissionManager();
                // When this returns true the picture buttons are shown at once; otherwise they
                // stay hidden until onRequestPermissionsResult sees a grant for the same request
                // code.
                if (permissionManager.checkAndManagePermissions(findViewById(R.id.pictureResponse), R.string.sm_permission_explanation_write_external_storage, permissions, getResources().getInteger(R.integer.sm_permission_request_write_external_storage))) {
                    giveAccessToPictures();
                }
                if (button.action == 9) {
                    LinearLayout textResponse = findViewById(R.id.textResponse);
                    textResponse.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Home behaves like back: it sends the cancel event and closes the screen.
            sendCancelEvent();
            finish();
            return true;
        }
        else if (id == R.id.sm_action_response_validation) {
            // event stays null unless something is actually sent, and the activity closes only in
            // that case, so an empty answer keeps the screen open.
            SMEventMedia event = null;
            if (button != null && message != null) {
                TextView textToSend = findViewById(R.id.textField);
                String textToSendString = textToSend.getText().toString();
                // Action 10 sends the text alone through sendEvent when there is no picture, sends
                // the picture bytes plus the text through sendMedia otherwise, and sends nothing
                // when both are empty. Action 9 needs a picture and action 8 needs non-empty text;
                // any other action sends nothing. Example: action 10 with text "ok" and no bitmap
                // calls sendEvent with "ok".
                switch(button.action) {
                    case 10:
                        if (TextUtils.isEmpty(textToSendString) && bitmap == null) {
                            break;
                        }
                        if (bitmap == null) {
                            event = new SMEventMedia(button.id, message.id, message.logicalType, message.data, button.data, textToSendString);
                            getWebServiceManager().sendEvent(event);
                        }
                        else {
                            BitmapHelper bitmapHelper = getBitmapHelper();
                            event = new SMEventMedia(button.id, message.id, message.logicalType, message.data, button.data, bitmapHelper.getByteArrayFromBitmap(bitmap), textToSendString);
                            getWebServiceManager().sendMedia(event);
                        }
                        break;
                    case 9:
                        if (bitmap != null) {
                            BitmapHelper bitmapHelper = getBitmapHelper();
                            event = new SMEventMedia(button.id, message.id, message.logicalType, message.data, button.data, bitmapHelper.getByteArrayFromBitmap(bitmap));
                            getWebServiceManager().sendMedia(event);
                        }
                        break;
                    case 8:
                        if (!TextUtils.isEmpty(textToSendString)) {
                            event = new SMEventMedia(button.id, message.id, message.logicalType, message.data, button.data, textToSendString);
                            getWebServiceManager().sendEvent(event);
                        }
                        break;
                }
                if (event != null) {
                    finish();
                }
            }
            // The validation item counts as handled even when nothing was sent.
            return true;
        }
        else {
            // Any other item goes to executeButtonAction and then continues to
            // superOnOptionsItemSelected.
            executeButtonAction(id);
        }
        return superOnOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        if (requestCode == getResources().getInteger(R.integer.sm_permission_request_write_external_storage)) {
            // Only the first grant result is checked, which matches the single permission
            // requested in onCreate; a denial leaves the picture buttons hidden.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                giveAccessToPictures();
            }
        }
    }

    /*
     * Rotates the image according to its EXIF or MediaStore orientation.
     */

    public Bitmap rotateImage(Uri fileUri) {
        // Decodes the image, then looks for its rotation: EXIF first, read from a separate stream,
        // then the MediaStore column. A failed decode returns null, and a rotation of 0 or unknown
        // returns the decoded bitmap unchanged. Example: a 4000x3000 image tagged ROTATE_90 comes
        // back as a 3000x4000 bitmap turned 90 degrees clockwise.
        Bitmap bitmap = null;
        int orientation = -1;
        ContentResolver contentResolver = getContentResolver();
        try {
            bitmap = getBitmapFromMediaStore(contentResolver, fileUri);
        } catch (Exception e) {
            SMLog.e(SMLog.SM_TAG, getString(R.string.sm_error_get_bitmap), e);
        }
        InputStream input = null;
        try {
            // EXIF is read from its own stream, independent of the decode above, and that stream
            // is closed right after the orientation has been read.
            input = contentResolver.openInputStream(fileUri);
        }
        catch(Exception ex) {
            SMLog.e(SMLog.SM_TAG, getString(R.string.sm_error_get_stream), ex);
        }
        if (input != null) {
            orientation = getOrientationFromExif(input);
            try {
                input.close();
            }
            catch (Exception ex) {
                SMLog.e(SMLog.SM_TAG, getString(R.string.sm_error_get_stream), ex);
            }
        }
        if (orientation == -1) {
            orientation = getOrientationFromMediaStore(fileUri);
        }
        //Creating new bitmap to handle rotation
        if (bitmap != null && orientation != -1 && orientation != 0) {
            Matrix matrix = getMatrix();
            matrix.postRotate(orientation);
            // The whole source area is rotated with filtering on, and the rotated copy replaces
            // the decoded bitmap.
            bitmap = createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    public void sendCancelEvent() {
        // A cancel is sent only when both the button and the message are known; otherwise only a
        // debug line is logged.
        if (button != null && message != null) {
            SMEventCancel event = getSMEventCancel(button.id, message.id, message.logicalType, message.data, button.data);
            getWebServiceManager().sendEvent(event);
            SMLog.i(SMLog.SM_TAG, getString(R.string.sm_event_sent_cancel));
        }
        else {
            SMLog.d(SMLog.SM_TAG, getString(R.string.sm_impossible_case));
        }
    }

    /*
     * Wrappers around super calls.
     */

    public void superOnBackPressed() {
        super.onBackPressed();
    }

    public void superOnCreate(Bundle savedInstanceState, int resId) {
        super.onCreate(savedInstanceState, resId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_response, stores it in actionBarMenu and tints the validation icon with
        // primaryTextColor. API 29 and later take a PorterDuffColorFilter object, while older
        // versions use the color-and-mode overload. Returning true keeps the menu displayed.
        if (menu != null) {
            getMenuInflater().inflate(R.menu.menu_response, menu);
            actionBarMenu = menu;
            MenuItem menuItem = menu.findItem(R.id.sm_action_response_validation);
            if (DeviceManager.getAndroidVersion() >= 29) {
                Drawable icon = menuItem.getIcon();
                icon.setColorFilter(new PorterDuffColorFilter(primaryTextColor, PorterDuff.Mode.MULTIPLY));
            }
            else {
                menuItem.getIcon().setColorFilter(primaryTextColor, PorterDuff.Mode.MULTIPLY);
            }
        }
        return true;
    }
}
