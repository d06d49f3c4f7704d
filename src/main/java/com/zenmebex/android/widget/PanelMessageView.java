/*
 * Shows the newest messages of the active gathering as pages of an 80dp pager panel, one message
 * per page. The parent constructor starts the message loader through setupData. When that load
 * finishes, MessageLoader refills messagesList and calls reload, and the pager then builds each
 * page from that list with generateView. A page whose message has a speaker, member or attendee
 * author starts a one-shot portrait loader, which sets the header image, calls reload and destroys
 * itself. messagesList is shared by the loaders and the paging callbacks and can be read before
 * the first load, so getNumberOfItems and MessageLoader create it when null.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.PagerAdapter;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.activities.MessageActivity;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.Feature;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.AttendeeProvider;
import com.zenmebex.android.data.providers.MemberProvider;
import com.zenmebex.android.data.providers.MessageProvider;
import com.zenmebex.android.data.providers.SpeakerProvider;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.TimeFormats;
import com.zenmebex.android.util.UI;

import java.util.ArrayList;
import java.util.List;

public class PanelMessageView extends PanelPagingView {

	/**
	 * Holds the loaded messages, newest first; list order gives page positions, and the object
	 * identity of each entry lets getItemPosition match existing pages.
	 */
	List<PanelMessageData> messagesList;
	
	public PanelMessageView(Context context) {
		super(context);
	}

	public PanelMessageView(Context context, PhonePanel phonePanel, ViewGroup viewGroup, ColorMap colorMap) {
		// A page width of 1 makes one message fill the pager and makes advancePage move one page
		// at a time; the parent constructor calls setupData, fadeAnimation and getNumberOfItems
		// before the height is set here.
		super(context, phonePanel, viewGroup, colorMap, 1);
		super.setHeightInPixels(UI.dpToPx(context, 80));
	}
	
	@Override
	void setupData(PhonePanel phonePanel) {
		// Each panel's message load gets its own id from the activity; the intent extras go in as
		// arguments, but MessageLoader does not read them.
		Activity activity = ((Activity)getContext());
		activity.getLoaderManagerInstance().initLoader(
				activity.generateLoaderId(),
				activity.getIntent().getExtras(),
				new MessageLoader());
	}
	
	@Override
	public boolean fadeAnimation() {
		// A missing fade setting counts as true, so the parent constructor picks the cross-fade
		// transformer unless the setting turns it off.
		return getSettingValue("fade") != null ? getSettingValue("fade").getAsBoolean() : true;
	}

	public int getDisplayLimit() {
		// The limit is passed into the provider URI, so with no displayLimit setting the query
		// asks for 8 messages.
		return getSettingValue("displayLimit") != null ? getSettingValue("displayLimit").getAsInt() : 8;
	}

	@Override
	int getNumberOfItems() {
		// The parent constructor calls this before any load has run and before messagesList is
		// assigned, so the list is created here and a panel still loading reports zero pages.
		if (messagesList == null)
			messagesList = new ArrayList<>();
		
		return messagesList.size();
	}

	/**
	 * A page stays while its message is still in the list; a portrait that arrives reloads the
	 * pages without building them again.
	 */
	@Override
	int getItemPosition(Object page) {
		// The root tag holds the PanelMessageData the page was built from; PanelMessageData does
		// not override equals, so indexOf matches by identity, and a fresh message load, which
		// makes new objects, sends every old page to POSITION_NONE.
		int position = messagesList.indexOf(((View) page).getTag(R.id.root));
		return position >= 0 ? position : PagerAdapter.POSITION_NONE;
	}

	@Override
	ViewGroup generateView(ViewGroup container, int position) {
		LayoutInflater inflater = LayoutInflater.from(container.getContext());
		ViewGroup viewGroup = (ViewGroup)inflater.inflate(R.layout.panel_message_view, container, false);
		final PanelMessageData panelMessageData = messagesList.get(position);
		// getItemPosition reads this tag back to find where the page now stands.
		viewGroup.setTag(R.id.root, panelMessageData);
		
		setupBackground(viewGroup);
		
		View headerView = viewGroup.findViewById(R.id.header);
		headerView.setBackgroundResource(getLeftHeaderDrawable());
		
		Drawable headerBackground = headerView.getBackground();
		// SRC_ATOP keeps the header drawable's shape and alpha but replaces its color with the
		// background color shifted by 0.04.
		headerBackground.setColorFilter(UI.offsetColor(getPanelBackgroundColor(), 0.04f, UI.isLightColor(getPanelBackgroundColor())), PorterDuff.Mode.SRC_ATOP);
		
		headerBackground.setAlpha(this.alpha);
		
		LinearLayout root = viewGroup.findViewById(R.id.root);
		root.setTag(position);
		// The listener captures this page's message object, so a click opens MessageActivity for
		// the message shown even if messagesList has been refilled since.
		root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getContext(), MessageActivity.class);
				intent.putExtra("message_id", panelMessageData.id);
				getContext().startActivity(intent);
			}
		});
		
		TextView textView = viewGroup.findViewById(R.id.subject);
		textView.setTextColor(primaryTextColor);
		textView.setText(panelMessageData.subjectName);
		
		textView = viewGroup.findViewById(R.id.date);
		textView.setTextColor(primaryTextColor);
		// sent_at is kept as the stored string and formatted here as month, day and time for the
		// active gathering.
		textView.setText(TimeFormats.format(getContext(), getActiveGathering(), panelMessageData.sentTime, TimeFormats.FormatName.monthDayTime));
		
		textView = viewGroup.findViewById(R.id.author);
		textView.setTextColor(primaryTextColor);
		textView.setText(panelMessageData.senderName);
		
    	// The header icon starts as the messages feature icon; a portrait loader may later replace
    	// it.
    	Feature feature = getActiveGathering().getConfiguration().getFeatures().get("messages");
		WebImageView imageView = viewGroup.findViewById(R.id.headericon);
		imageView.setImageResource(feature.getIconDrawableId(getContext()));
		
		// With no author kind or an author id of zero or less, the icon is only tinted with the
		// text color; a kind other than the three cases skips the switch and keeps the untinted
		// icon.
		if (panelMessageData.authorKind == null || panelMessageData.authorId <= 0) {
			imageView.setColorFilter(primaryTextColor, PorterDuff.Mode.SRC_ATOP);
		} else {
			Activity activity = (Activity)getContext();
			// Each build of a page starts its own loader with a new id, so a page rebuilt after a
			// message load fetches its portrait again.
			switch (panelMessageData.authorKind) {
				case "speaker":
					activity.getLoaderManagerInstance().initLoader(
							activity.generateLoaderId(),
							activity.getIntent().getExtras(),
							new SpeakerPortraitLoader(imageView, messagesList.get(position).authorId));
					break;
				case "member":
					activity.getLoaderManagerInstance().initLoader(
							activity.generateLoaderId(),
							activity.getIntent().getExtras(),
							new MemberPortraitLoader(imageView, messagesList.get(position).authorId));
					break;
				case "attendee":
					activity.getLoaderManagerInstance().initLoader(
							activity.generateLoaderId(),
							activity.getIntent().getExtras(),
							new AttendeePortraitLoader(imageView, messagesList.get(position).authorId));
					break;
			}
		}
		
		return viewGroup;
	}
	
	/**
	 * Looked up on every call, so loaders created later use whatever gathering is active at that
	 * moment.
	 */
	private Gathering getActiveGathering() {
		return ((Activity)getContext()).getGDApplication().getActiveGathering();
	}
	
	/**
	 * Loads the message list; its results replace messagesList and trigger a reload of the pager.
	 */
	class MessageLoader implements LoaderManager.LoaderCallbacks<Cursor> {
	    @Override
	    public Loader<Cursor> onCreateLoader(int id, Bundle arguments) {
	    	if (messagesList == null) {
		    	messagesList = new ArrayList<>();
	    	}
	    	// The list is emptied as soon as the query is created, so the pager counts zero pages
	    	// at its next refresh until results arrive.
	    	messagesList.clear();
	    	
	    	// The CASE columns give 1 when message_views has a row for the message and null
	    	// otherwise; only viewed is read back.
	    	String[] projection = new String[] {
				"_id",
	    		"author_id",
	    		"author_kind",
	    		"sender_name",
	    		"subject",
	    		"sent_at",
	    		"body",
	    		"CASE WHEN message_views.message_id IS NOT NULL THEN 1 END AS viewed",
	    		"CASE WHEN message_views.message_id IS NOT NULL THEN 1 END AS unread",
	    	};
	        // Sorted newest first, so position 0 is the latest message and advancePage wraps back
	        // to it.
	        return new CursorLoader(
	        		getContext(),
	        		MessageProvider.getContentUri(getActiveGathering().getId(), getDisplayLimit()),
	        		projection,
	                null,
	                null,
	                "sent_at DESC");
	    }
	
	    @Override
	    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
	    	if (messagesList == null) {
		    	messagesList = new ArrayList<>();
	    	}
	    	messagesList.clear();
	    	
            // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop
            // adds nothing and the panel shows zero pages.
            data.moveToFirst();
            while (!data.isAfterLast()) {
            	PanelMessageData panelMessageData = new PanelMessageData();
            	CursorHelper cursorHelper = new CursorHelper(data);
            	
            	panelMessageData.authorId = cursorHelper.getLong("author_id");
            	panelMessageData.authorKind = cursorHelper.getString("author_kind");
            	panelMessageData.senderName = cursorHelper.getString("sender_name");
            	panelMessageData.subjectName = cursorHelper.getString("subject");
            	panelMessageData.sentTime = cursorHelper.getString("sent_at");
            	panelMessageData.viewed = cursorHelper.getBoolean("viewed");
            	panelMessageData.body = cursorHelper.getString("body");
            	// clickId is the row's index within this load: 0 for the newest message, 1 for the
            	// next.
            	panelMessageData.clickId = messagesList.size();
            	panelMessageData.id = cursorHelper.getLong("_id");
            	messagesList.add(panelMessageData);
                data.moveToNext();
            }
            
            // Every PanelMessageData here is a new object, so the notifyDataSetChanged that reload
            // posts rebuilds every page.
            reload();
	    }
	
	    /**
	     * Nothing needs releasing: the rows were copied into PanelMessageData, and no cursor
	     * reference is kept.
	     */
	    @Override
	    public void onLoaderReset(Loader<Cursor> loader) {
	    	
	    }
	}
	
	/**
	 * Fetches one member's image_url for a page's header icon and then removes itself; the speaker
	 * and attendee loaders below follow the same steps with photo_url.
	 */
	class MemberPortraitLoader implements LoaderManager.LoaderCallbacks<Cursor> {

		WebImageView imageView;
		long userId;
		
		public MemberPortraitLoader(WebImageView imageView, long userId) {
			this.imageView = imageView;
			this.userId = userId;
		}
		
	    @Override
	    public Loader<Cursor> onCreateLoader(int id, Bundle arguments) {
	    	String[] projection = new String[] {
	    		"image_url"
			};
	    	
	        return new CursorLoader(
	        		getContext(),
	        		MemberProvider.getContentUri(getActiveGathering().getId(), userId),
	        		projection,
	                null,
	                null,
	                null);
	    }
	
	    @Override
	    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
	    	if (imageView == null) return;

            // A row whose URL is null leaves the messages icon as it was; only a missing row
            // switches to the tinted profile icon.
            if (data != null && data.moveToFirst()) {
                CursorHelper cursorHelper = new CursorHelper(data);
                String imageUrl = cursorHelper.getString("image_url");
                if (imageUrl != null) imageView.setImageURL(imageUrl);
            } else {
		    	Feature feature = getActiveGathering().getConfiguration().getFeatures().get("profile");
		        imageView.setColorFilter(primaryTextColor, PorterDuff.Mode.SRC_ATOP);
		        imageView.setImageResource(feature.getIconDrawableId(getContext()));
            }
            
            // Because the message objects are unchanged, this reload keeps the existing pages
            // rather than rebuilding them, which would start portrait loaders again; the loader is
            // then destroyed so it cannot deliver a second time.
            reload();
            ((Activity) getContext()).getLoaderManagerInstance().destroyLoader(loader.getId());
	    }
	
	    @Override
	    public void onLoaderReset(Loader<Cursor> loader) {}
	}
	
	/**
	 * Same flow as MemberPortraitLoader, reading photo_url from the speaker provider.
	 */
	class SpeakerPortraitLoader implements LoaderManager.LoaderCallbacks<Cursor> {

		WebImageView imageView;
		long userId;
		
		public SpeakerPortraitLoader(WebImageView imageView, long userId) {
			this.imageView = imageView;
			this.userId = userId;
		}
		
	    @Override
	    public Loader<Cursor> onCreateLoader(int id, Bundle arguments) {
	    	String[] projection = new String[] {
	    		"photo_url"
			};
	    	
	        return new CursorLoader(
	        		getContext(),
	        		SpeakerProvider.getContentUri(getActiveGathering().getId(), userId),
	        		projection,
	                null,
	                null,
	                null);
	    }
	
	    @Override
	    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
	    	if (imageView == null) return;
	    	
            // A null photo_url keeps the current icon; no row switches to the tinted profile icon.
            if (data != null && data.moveToFirst()) {
                CursorHelper cursorHelper = new CursorHelper(data);
                String photoUrl = cursorHelper.getString("photo_url");
                if (photoUrl != null) imageView.setImageURL(photoUrl);
            } else {
		    	Feature feature = getActiveGathering().getConfiguration().getFeatures().get("profile");
		        imageView.setColorFilter(primaryTextColor, PorterDuff.Mode.SRC_ATOP);
		        imageView.setImageResource(feature.getIconDrawableId(getContext()));
            }
            
            // Refreshes the pager without rebuilding pages, then destroys this one-shot loader.
            reload();
            ((Activity) getContext()).getLoaderManagerInstance().destroyLoader(loader.getId());
	    }
	
	    @Override
	    public void onLoaderReset(Loader<Cursor> loader) {}
	}
	
	/**
	 * Same flow as MemberPortraitLoader, reading photo_url from the attendee provider.
	 */
	class AttendeePortraitLoader implements LoaderManager.LoaderCallbacks<Cursor> {

		WebImageView imageView;
		long userId;
		
		public AttendeePortraitLoader(WebImageView imageView, long userId) {
			this.imageView = imageView;
			this.userId = userId;
		}
		
	    @Override
	    public Loader<Cursor> onCreateLoader(int id, Bundle arguments) {
	    	String[] projection = new String[] {
	    		"photo_url"
			};
	    	
	        return new CursorLoader(
	        		getContext(),
	        		AttendeeProvider.getContentUri(getActiveGathering().getId(), userId),
	        		projection,
	                null,
	                null,
	                null);
	    }
	
	    @Override
	    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
	    	if (imageView == null) return;
	    	
            // A null photo_url keeps the current icon; no row switches to the tinted profile icon.
            if (data != null && data.moveToFirst()) {
                CursorHelper cursorHelper = new CursorHelper(data);
                String photoUrl = cursorHelper.getString("photo_url");
                if (photoUrl != null) imageView.setImageURL(photoUrl);
            } else {
		    	Feature feature = getActiveGathering().getConfiguration().getFeatures().get("profile");
		        imageView.setColorFilter(primaryTextColor, PorterDuff.Mode.SRC_ATOP);
		        imageView.setImageResource(feature.getIconDrawableId(getContext()));
            }
            
            // Refreshes the pager without rebuilding pages, then destroys this one-shot loader.
            reload();
            ((Activity) getContext()).getLoaderManagerInstance().destroyLoader(loader.getId());
	    }
	
	    @Override
	    public void onLoaderReset(Loader<Cursor> loader) {}
	}
	
	/**
	 * One message row copied out of the cursor, so pages and click listeners never hold the cursor
	 * itself.
	 */
	class PanelMessageData {
		/**
		 * Zero or less means generateView looks up no portrait.
		 */
		long authorId;
		
		String authorKind;
		
		String senderName;
		
		String subjectName;
		
		/**
		 * The raw sent_at string, formatted only when a page is built.
		 */
		String sentTime;
		
		boolean viewed;
		
		String body;
		
		/**
		 * The row's index in the load that made it.
		 */
		int clickId;
		
		/**
		 * The message's _id, passed to MessageActivity as message_id.
		 */
		long id;
	}
}
