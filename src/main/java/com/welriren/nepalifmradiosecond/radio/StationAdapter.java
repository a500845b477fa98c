/*
 * Backs a RecyclerView list of radio stations, drawing each station as a plain row or, at every
 * 25th position starting from 25, as a row that also holds an AdMob native ad. Two lists are kept:
 * stations, the caller's own list, which is what is shown, and searchList, a copy taken at
 * construction that filter rebuilds stations from. Each bind reads saved favorites from
 * SharedPreference to set the row's like button. Taps and like toggles are forwarded, together
 * with the adapter position, to callbacks the host registers through the three setters.
 */
package com.welriren.nepalifmradiosecond.radio;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welriren.nepalifmradiosecond.R;
import com.welriren.nepalifmradiosecond.radio_frg.AllFragment;
import com.welriren.nepalifmradiosecond.util.SharedPreference;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.squareup.picasso.Picasso;

import id.solodroid.nativetemplateslibrary.NativeTemplateStyle;
import id.solodroid.nativetemplateslibrary.TemplateView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class StationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Created once per adapter and queried on every bind to look up saved favorites.
     */
    private final SharedPreference sharedPreference;

    /**
     * Same list object the constructor received, not a copy; filter, add and remove change it in
     * place, so the caller sees those changes too.
     */
    private final List<Station> stations;
    /**
     * Snapshot of the stations at construction; filter always rebuilds from it, so stations later
     * passed to add or remove are not reflected here.
     */
    private final List<Station> searchList;
    private final Context context;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int VIEW_ITEM = 0;
    private final int VIEW_ADS = 1;

    //The number of items you want in between ad placements
    private final int NATIVE_AD_INTERVAL = 25;
    //the index of the first ad
    private final int NATIVE_AD_INDEX = NATIVE_AD_INTERVAL;


    /**
     * Host callbacks; each may stay null, and the view holders skip the call when it is.
     */
    private ItemClick itemClick;
    private AddToFavorite addFav;
    private RemoveFavorite removeFav;

    /**
     * Copying the current contents into searchList keeps the full set available after later
     * filtering empties or shrinks stations.
     */
    public StationAdapter(Context context, ArrayList<Station> stations) {
        this.stations = stations;
        this.context = context;
        searchList = new ArrayList<>();
        searchList.addAll(stations);

        sharedPreference = new SharedPreference();
    }

    public interface ItemClick {
        void onItemClick(View v, int position);
    }

    public interface AddToFavorite {
        void onFavorite(View v, int position);
    }

    public interface RemoveFavorite {
        void onUnFavorite(View v, int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View v;

        // Any type other than VIEW_ITEM or VIEW_ADS falls back to the plain row layout, so a
        // RadioViewHolder is always returned unless VIEW_ADS is requested.
        if (viewType == VIEW_ITEM) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
            viewHolder = new RadioViewHolder(v);
        } else if (viewType == VIEW_ADS) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ads, parent, false);
            viewHolder = new AdsViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
            viewHolder = new RadioViewHolder(v);
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // A holder that is not a RadioViewHolder is cast to AdsViewHolder, which holds because
        // onCreateViewHolder creates only these two kinds.
        if (holder instanceof RadioViewHolder) {
            final RadioViewHolder radioViewHolder = (RadioViewHolder) holder;
            final Station station = stations.get(position);

            radioViewHolder.name.setText(station.getF_NAME());
            try {
                // F_FRQ values containing "Online" get a " Radio" suffix, others " MHz"; a null
                // F_FRQ throws here and the label is cleared.
                if (station.getF_FRQ().contains("Online")) {
                    radioViewHolder.txtFrq.setText(station.getF_FRQ() + " Radio");
                } else {
                    radioViewHolder.txtFrq.setText(station.getF_FRQ() + " MHz");
                }
            } catch (Exception e) {
                radioViewHolder.txtFrq.setText("");
                e.printStackTrace();
            }
            radioViewHolder.address.setText(station.getF_ADDR());

            // The listener count is a fresh random number on every bind, from 2 to 200:
            // nextInt(199) gives 0 to 198, then 2 is added; it changes whenever a row is rebound
            // while scrolling.
            Random rand = new Random();
            int n = rand.nextInt(199) + 2;
            String totalListen = String.valueOf(n);
            radioViewHolder.totalListen.setText(totalListen);

            // Image URL is AllFragment.server, then /upload/, then the F_IMAGE name; nepal_flag is
            // shown until the image loads.
            Picasso.with(context).load(AllFragment.server + "/upload/" + station.getF_IMAGE()).
                    placeholder(R.drawable.nepal_flag).into(radioViewHolder.fm_image);

            // check favorite item
            radioViewHolder.favoriteImg.setLiked(checkFavoriteItem(station));

        } else {
            final AdsViewHolder adsViewHolder = (AdsViewHolder) holder;
            final Station station = stations.get(position);

            // Checks that position is an ad slot (25, 50, 75, ... below the list size) before
            // loading an ad; only those positions get this holder, so each bind of an ad row
            // starts one new ad request.
            for (int i = NATIVE_AD_INDEX; i < stations.size(); i = i + NATIVE_AD_INTERVAL) {
                if (position == i) {
                    adsViewHolder.bindAdMobNativeAdView();
                }
            }

            // The ad row also shows the station at this position, so placing an ad hides no
            // station.
            adsViewHolder.name.setText(station.getF_NAME());
            try {
                if (station.getF_FRQ().contains("Online")) {
                    adsViewHolder.txtFrq.setText(station.getF_FRQ() + " Radio");
                } else {
                    adsViewHolder.txtFrq.setText(station.getF_FRQ() + " MHz");
                }
            } catch (Exception e) {
                adsViewHolder.txtFrq.setText("");
                e.printStackTrace();
            }
            adsViewHolder.address.setText(station.getF_ADDR());

            // Same random listener count from 2 to 200 as the plain row, redrawn on each bind.
            Random rand = new Random();
            int n = rand.nextInt(199) + 2;
            String totalListen = String.valueOf(n);
            adsViewHolder.totalListen.setText(totalListen);

            Picasso.with(context).load(AllFragment.server + "/upload/" + station.getF_IMAGE()).
                    placeholder(R.drawable.nepal_flag).into(adsViewHolder.fm_image);

            // check favorite item
            adsViewHolder.favoriteImg.setLiked(checkFavoriteItem(station));
        }


    }

    @Override
    public int getItemCount() {
        // Counts stations only; ads share a row with a station instead of adding rows, so each
        // position maps straight onto stations.
        return stations.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is always a plain row. Otherwise, for 60 stations positions 25 and 50 are
        // ad rows, and with 25 or fewer stations no ads appear.
        if (stations.get(position) != null) {
            //check ads index
            for (int i = NATIVE_AD_INDEX; i < stations.size(); i = i + NATIVE_AD_INTERVAL) {
                if (position == i) {
                    return VIEW_ADS;
                }
            }
            return VIEW_ITEM;
        } else {
            return VIEW_ITEM;
        }
    }

    /**
     * Setting a listener replaces the previous one; passing null turns that event off.
     */
    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setToFavorite(AddToFavorite addFav) {
        this.addFav = addFav;
    }

    public void setToUnFavorite(RemoveFavorite removeFav) {
        this.removeFav = removeFav;
    }

    /**
     * Scans the stored favorites with Station.equals, so a match needs only the same id; a null
     * favorites list means not a favorite. Favorites are read again on each call.
     */
    private boolean checkFavoriteItem(Station checkStation) {
        boolean check = false;
        List<Station> favorites = sharedPreference.getFavorites(context);
        if (favorites != null) {
            for (Station station : favorites) {
                if (station.equals(checkStation)) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }

    // Filter stations by name or address
    public void filter(String charText) {
        // Query, names and addresses are all lowercased with the default locale, so matching
        // ignores case; for example, kath matches an address of Kathmandu.
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing first and refilling from searchList means each filter starts from the full set,
        // so successive queries never narrow each other.
        stations.clear();
        if (charText.length() == 0) {
            // An empty query restores every station from searchList.
            stations.addAll(searchList);
        } else {
            for (Station station : searchList) {
                if (station.getF_NAME().toLowerCase(Locale.getDefault()).contains(charText)
                        || station.getF_ADDR().toLowerCase(Locale.getDefault()).contains(charText)) {
                    stations.add(station);
                }
            }
        }
        // Redraws every row, since the set of positions can change entirely.
        notifyDataSetChanged();
    }

    /**
     * Changes only the shown list; searchList keeps its constructor-time contents, so the next
     * filter call drops this station again.
     */
    public void add(Station station) {
        stations.add(station);
        notifyDataSetChanged();
    }

    /**
     * List.remove uses Station.equals, so this drops the first shown station with the same id.
     */
    public void remove(Station station) {
        stations.remove(station);
        notifyDataSetChanged();
    }

    /**
     * The id is the position itself, so it follows the row slot rather than the station.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the row's views once, then forwards taps and like toggles to the host callbacks
     * with getAdapterPosition.
     */
    private class RadioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, OnLikeListener {
        TextView name, address, txtFrq, totalListen;
        ImageView fm_image;
        LikeButton favoriteImg;

        public RadioViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txtName);
            address = itemView.findViewById(R.id.txtAddr);
            txtFrq = itemView.findViewById(R.id.txtFrq);
            fm_image = itemView.findViewById(R.id.fm_image);
            favoriteImg = itemView.findViewById(R.id.imgbtn_favorite);
            totalListen = itemView.findViewById(R.id.totalListen);

            favoriteImg.setOnLikeListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClick != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the layout is
                // changing; it is passed on unchanged.
                itemClick.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public void liked(LikeButton likeButton) {
            if (addFav != null) {
                addFav.onFavorite(likeButton, getAdapterPosition());
            }
        }

        @Override
        public void unLiked(LikeButton likeButton) {
            if (removeFav != null) {
                removeFav.onUnFavorite(likeButton, getAdapterPosition());
            }
        }
    }

    /**
     * Same station row as RadioViewHolder, plus a TemplateView that displays the native ad.
     */
    private class AdsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, OnLikeListener {
        TextView name, address, txtFrq, totalListen;
        ImageView fm_image;
        LikeButton favoriteImg;
        TemplateView template;

        public AdsViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txtName);
            address = itemView.findViewById(R.id.txtAddr);
            txtFrq = itemView.findViewById(R.id.txtFrq);
            fm_image = itemView.findViewById(R.id.fm_image);
            favoriteImg = itemView.findViewById(R.id.imgbtn_favorite);
            totalListen = itemView.findViewById(R.id.totalListen);

            favoriteImg.setOnLikeListener(this);
            itemView.setOnClickListener(this);

            template = itemView.findViewById(R.id.adapter_template);
        }

        /**
         * Builds a new AdLoader on each call from the native_ad_id string resource; on success the
         * ad is styled with a white background and shown, and on failure the template is hidden.
         */
        private void bindAdMobNativeAdView() {
            String adId = context.getResources().getString(R.string.native_ad_id);
            AdLoader adLoader = new AdLoader.Builder(context, adId)
                    .forUnifiedNativeAd(unifiedNativeAd -> {
                        // Show the ad.
                        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.white));
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build();
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                        template.setVisibility(View.VISIBLE);
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // Hide the template when the ad fails to load.
                            template.setVisibility(View.GONE);
                        }
                    })
                    .build();
            // Loading runs asynchronously; the template's visibility changes only when one of the
            // callbacks above fires.
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        /**
         * Taps and like toggles on an ad row report the station position the same way a plain row
         * does.
         */
        @Override
        public void onClick(View v) {
            if (itemClick != null) {
                itemClick.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public void liked(LikeButton likeButton) {
            if (addFav != null) {
                addFav.onFavorite(likeButton, getAdapterPosition());
            }
        }

        @Override
        public void unLiked(LikeButton likeButton) {
            if (removeFav != null) {
                removeFav.onUnFavorite(likeButton, getAdapterPosition());
            }
        }
    }


}
