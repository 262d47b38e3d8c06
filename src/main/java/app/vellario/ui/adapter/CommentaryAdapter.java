/*
 * Lists commentary entries in a RecyclerView, one row per StringPair. first is HTML text rendered
 * into commentaryText, and second is plain text shown in overText. The adapter keeps the list
 * passed in, so the row count follows that list's current size.
 */
package app.vellario.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.StringPair;

import com.tr.mirilio.vellario.R;

import java.util.ArrayList;

public class CommentaryAdapter extends RecyclerView.Adapter {

    public ArrayList<StringPair> commentaries;
    public Context context;

    public CommentaryAdapter(ArrayList<StringPair> commentaries, Context context) {
        this.commentaries = commentaries;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.sample_commentary_recycler,parent,false);

        CommentaryViewHolder commentaryViewHolder = new CommentaryViewHolder(view);

        return commentaryViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates CommentaryViewHolder.
        CommentaryViewHolder commentaryViewHolder = (CommentaryViewHolder)holder;

        StringPair commentaryPair = commentaries.get(position);

        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N). Older
        // devices use the single-argument form, and this else branch also receives every entry
        // whose first is null.
        if(commentaryPair.first!=null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            commentaryViewHolder.commentaryText.setText(Html.fromHtml(commentaryPair.first, Html.FROM_HTML_MODE_LEGACY));

        }
        else
            {

                commentaryViewHolder.commentaryText.setText(Html.fromHtml(commentaryPair.first));

            }
            // Set in both branches, so a recycled row never keeps the previous entry's over text.
            commentaryViewHolder.overText.setText(commentaryPair.second);

    }

    @Override
    public int getItemCount() {
        return commentaries.size();
    }

    public class CommentaryViewHolder extends RecyclerView.ViewHolder{

     public TextView commentaryText, overText;

     public CommentaryViewHolder(@NonNull View itemView) {
         super(itemView);

         commentaryText = itemView.findViewById(R.id.tvCommetary);
         overText = itemView.findViewById(R.id.tvO_No);

     }
 }

}
