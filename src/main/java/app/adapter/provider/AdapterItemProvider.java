/*
 * Binds list rows for several screens through one provider class. The viewType passed to the
 * constructor chooses both the layout in getLayoutId and the branch in convert. Level-selection
 * rows compare each level id with saved progress to show the level as unlocked or locked. Idiom
 * puzzle cells take their look from the owning adapter's selected position, and about-list rows
 * hide the divider on the last entry. The adapter passed in is read only in convert and must be
 * the class that the chosen branch casts it to.
 */
package app.adapter.provider;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.guesstv.lib.module.bean.TvActorBean;
import com.stark.guesstv.lib.module.constant.GuessType;
import com.stark.guesstv.lib.module.util.GtPrefUtil;
import com.stark.idiom.lib.model.bean.IdiomPjCell;
import com.stark.idiom.lib.ui.adapter.IdiomPjCellAdapter;
import com.stark.more.about.DefAboutItemAdapter;
import com.stark.more.entity.AboutItem;

import flc.ast.R;
import flc.ast.adapter.SelPassAdapter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.StkDrawableUtil;

public final class AdapterItemProvider extends BaseItemProvider {

    /**
     * Fixed at construction: 0 and 1 are level-selection rows, 2 is an idiom puzzle cell, and any
     * other value is an about-list row.
     */
    public final int viewType;
    public final StkProviderMultiAdapter adapter;

    /**
     * The pairing must match convert's casts: viewType 0 needs the app's SelPassAdapter, 1 the
     * library's SelPassAdapter, 2 an IdiomPjCellAdapter, and any other value a
     * DefAboutItemAdapter, or convert throws ClassCastException.
     */
    public AdapterItemProvider(StkProviderMultiAdapter adapter, int viewType) {
        this.viewType = viewType;
        this.adapter = adapter;
    }

    @Override
    public int getItemViewType() {
        // Returns 1 for every viewType, so the field only changes the layout and the binding.
        switch (viewType) {
            case 0: return 1;
            case 1: return 1;
            case 2: return 1;
            default: return 1;
        }
    }

    @Override
    public int getLayoutId() {
        switch (viewType) {
            case 0: return R.layout.item_sel_pass;
            case 1: return R.layout.item_sel_pass;
            case 2: return R.layout.item_idiom_pj_sel_cell;
            default: return R.layout.item_def_about_notice;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        switch (viewType) {
            case 0: {
                TvActorBean bean = (TvActorBean) item;
                TextView tvNum = holder.getView(R.id.tvNum);
                ImageView ivPassLock = holder.getView(R.id.ivPassLock);
                ImageView ivPassSolid = holder.getView(R.id.ivPassSolid);
                int num = bean.id;
                tvNum.setText(String.valueOf(num));
                // The adapter's guessType picks which saved progress applies. A level is unlocked
                // when progress is at least its id: with progress 3, levels 1 to 3 show the solid
                // mark and the first colour, and level 4 shows the lock and the second colour.
                int passId = ((SelPassAdapter) adapter).guessType == GuessType.TV ? GtPrefUtil.getTvPass() :
                        GtPrefUtil.getActorPass();
                if (passId >= num) {
                    ivPassSolid.setVisibility(View.VISIBLE);
                    tvNum.setTextColor(Color.parseColor("#9F001A"));
                    ivPassLock.setVisibility(View.INVISIBLE);
                } else {
                    ivPassSolid.setVisibility(View.INVISIBLE);
                    tvNum.setTextColor(Color.parseColor("#618EC0"));
                    ivPassLock.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                TvActorBean bean = (TvActorBean) item;
                TextView tvNum = holder.getView(R.id.tvNum);
                ImageView ivPassLock = holder.getView(R.id.ivPassLock);
                int num = bean.id;
                tvNum.setText(String.valueOf(num));
                int passId = ((com.stark.guesstv.lib.ui.adapter.SelPassAdapter) adapter).guessType == GuessType.TV
                        ? GtPrefUtil.getTvPass() : GtPrefUtil.getActorPass();
                // Same unlock rule as case 0, but the number and the lock swap with GONE, so only
                // one of them takes space in the row.
                if (passId >= num) {
                    tvNum.setVisibility(View.VISIBLE);
                    ivPassLock.setVisibility(View.GONE);
                } else {
                    tvNum.setVisibility(View.GONE);
                    ivPassLock.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 2: {
                IdiomPjCell bean = (IdiomPjCell) item;
                float radius = SizeUtils.dp2px(4.0F);
                TextView tvWord = holder.getView(R.id.tvWord);
                // Empty cells get a blank gray background and drop any click listener left over
                // from a recycled row.
                if (bean.isEmptyCell()) {
                    tvWord.setText("");
                    tvWord.setBackground(
                            StkDrawableUtil.changeGradientDrawableRadius(R.drawable.shape_gray,
                                    radius));
                    holder.itemView.setOnClickListener(null);
                } else {
                    tvWord.setBackground(
                            StkDrawableUtil.changeGradientDrawableRadius(R.drawable.shape_yellow,
                                    radius));
                    String selWord = bean.getSelWord();
                    tvWord.setText(selWord);
                    // The cell at the adapter's selectedPosition is redrawn with the stroked
                    // background and no text, replacing the word and background set just above.
                    if (holder.getAdapterPosition() ==
                            ((IdiomPjCellAdapter) adapter).selectedPosition) {
                        tvWord.setBackground(StkDrawableUtil.changeGradientDrawableRadius(
                                R.drawable.shape_yellow_stroke, radius));
                        tvWord.setText("");
                    }
                    // Always-show cells lose their click listener; other filled cells keep
                    // whatever listener the view already holds.
                    if (bean.isAlwaysShow()) {
                        holder.itemView.setOnClickListener(null);
                    }
                }
                break;
            }
            default: {
                holder.setText(R.id.tvInfo, ((AboutItem) item).getTitle());
                // The divider shows on every row except position getRealDataCount() - 1: with five
                // items, rows 0 to 3 show it and row 4 hides it.
                boolean visible = holder.getAdapterPosition() !=
                        ((DefAboutItemAdapter) adapter).getRealDataCount() - 1;
                holder.setVisible(R.id.view_line, visible);
                break;
            }
        }
    }
}
