/*
 * Shows 10 images fetched from the address in R.string.s3url under ProScreen, one per position.
 * The inflater comes from the constructor's Context, while the Context used for the URL string is
 * taken from the parent in onCreateViewHolder, so binding depends on a holder having been created
 * first. The class is declared abstract, so only a subclass can be instantiated.
 */
package app.billing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

public abstract class ProFeaturedAdapter extends RecyclerView.Adapter {
    public Context context;
    public final LayoutInflater inflater;


    public ProFeaturedAdapter(Context ctx) {

        this.inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getItemCount() {
        return 10;


    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProFeaturedViewHolder holder = (ProFeaturedViewHolder) viewHolder;

        // Position 4 yields the s3url string followed by ProScreen/4.png, so s3url must end in a
        // slash for the path to join.
        String UrlImage = context.getString(R.string.s3url)+"ProScreen/"+position+".png";
        BitmapUtils.loadImage(holder.imageView, UrlImage);



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        this.context = parentContext;
        View view = this.inflater.inflate(R.layout.item_pro_featured, parent, false);
        return this.new ProFeaturedViewHolder(view);
    }

    public final class ProFeaturedViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;


        public ProFeaturedViewHolder(View view) {
            super(view);
            View imageItem = view.findViewById(R.id.image_item);
            this.imageView = (ImageView)imageItem;

        }
    }



}
