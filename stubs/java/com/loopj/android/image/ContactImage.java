/*
 * Stand-in for the image loader com.loopj.android.image, which is not served as a usable package:
 * a small working replacement with only the members that the app calls.
 */
package com.loopj.android.image;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import java.io.InputStream;

/**
 * A contact's photo, read through ContactsContract.
 */
public class ContactImage implements SmartImage {
	private final long contactId;

	public ContactImage(long contactId) {
		this.contactId = contactId;
	}

	@Override
	public Bitmap getBitmap(Context context) {
		Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
		InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), uri);
		return in != null ? BitmapFactory.decodeStream(in) : null;
	}
}
