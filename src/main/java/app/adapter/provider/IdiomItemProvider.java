/*
 * Binds rows for idiom, riddle, joke and guessing screens through one provider. The viewType
 * passed to the constructor picks the layout in getLayoutId and the branch in convert, which casts
 * the item to the bean type that branch expects. Several branches read saved progress, from
 * preference keys or GtPrefUtil, and lock or unlock level numbers through the shared static
 * helpers bindPassNumber and bindEnabledNumber. The joke branch checks CollectUtil's list to mark
 * collected jokes, and character and option cells take their look from each item's status,
 * selection or emptiness. An item of the wrong type for the chosen branch makes the cast throw.
 */
package app.adapter.provider;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.guesstv.lib.module.bean.GuessOption;
import com.stark.guesstv.lib.module.bean.GuessSelOption;
import com.stark.idiom.lib.model.bean.Idiom;
import com.stark.idiom.lib.model.bean.IdiomErr;
import com.stark.idiom.lib.model.bean.IdiomImg;
import com.stark.idiom.lib.model.bean.IdiomPj;
import com.stark.idiom.lib.model.bean.IdiomPjCell;
import com.stark.idiom.lib.model.util.IdiomPrefUtil;
import com.stark.idiom.lib.ui.bean.IdiomErrChar;
import com.stark.riddle.lib.model.bean.Twister;

import flc.ast.R;
import flc.ast.utils.CollectUtil;
import flc.ast.utils.GtPrefUtil;

import stark.common.apis.base.JokeBean;

public final class IdiomItemProvider extends BaseItemProvider {

    /**
     * Fixed at construction; it selects both the layout and the convert branch, and any value
     * above 10 falls to the default level grid.
     */
    public final int viewType;

    public IdiomItemProvider(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType() {
        // Returns 1 for every viewType, so only the layout and the binding depend on the field.
        switch (viewType) {
            case 0: return 1;
            case 1: return 1;
            case 2: return 1;
            case 3: return 1;
            case 4: return 1;
            case 5: return 1;
            case 6: return 1;
            case 7: return 1;
            case 8: return 1;
            case 9: return 1;
            case 10: return 1;
            default: return 1;
        }
    }

    @Override
    public int getLayoutId() {
        switch (viewType) {
            case 0: return R.layout.item_idiom_solution;
            case 1: return R.layout.item_guess_char;
            case 2: return R.layout.item_sel_pass;
            case 3: return R.layout.item_sound_puzzle;
            case 4: return R.layout.item_guess_joke;
            case 5: return R.layout.item_sel_pass;
            case 6: return R.layout.item_tongue_twister;
            case 7: return R.layout.item_guess_opt;
            case 8: return R.layout.item_guess_sel_opt;
            case 9: return R.layout.item_guess_char;
            case 10: return R.layout.item_idiom_pj_cell;
            default: return R.layout.item_sel_pass_notice;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        switch (viewType) {
            case 0: {
                Idiom idiom = (Idiom) data;
                holder.setText(R.id.tvWord, idiom.getWord());
                holder.setText(R.id.tvPinyin, "(" + idiom.getPinyin() + ")");
                TextView tvAbbr = holder.getView(R.id.tvAbbr);
                int position = holder.getAdapterPosition();
                // Takes the first letter of the abbreviation, so the abbreviation must be
                // non-empty. A letter header shows at position 0 and wherever the letter differs
                // from the previous item's: for abbreviations starting a, a, b, the header shows
                // on rows 0 and 2 only.
                String abbr = idiom.getAbbreviation().substring(0, 1);
                if (position == 0) {
                    tvAbbr.setVisibility(View.VISIBLE);
                    tvAbbr.setText(StringUtils.upperFirstLetter(abbr));
                } else {
                    Idiom preIdiom = (Idiom) getAdapter().getItem(position - 1);
                    String preAbbr = preIdiom.getAbbreviation().substring(0, 1);
                    if (abbr.equals(preAbbr)) {
                        tvAbbr.setVisibility(View.GONE);
                    } else {
                        tvAbbr.setVisibility(View.VISIBLE);
                        tvAbbr.setText(StringUtils.upperFirstLetter(abbr));
                    }
                }
                break;
            }
            case 1: {
                IdiomErrChar idiomErrChar = (IdiomErrChar) data;
                TextView tvChar = holder.getView(R.id.tvChar);
                tvChar.setText(idiomErrChar.getWord());
                int bgResId;
                // The status ordinal selects the background
                switch (idiomErrChar.getStatus().ordinal()) {
                    case 1:
                        bgResId = R.drawable.shape_text_right;
                        break;
                    case 2:
                        bgResId = R.drawable.shape_text_wrong;
                        break;
                    default:
                        bgResId = R.drawable.shape_text_def;
                        break;
                }
                tvChar.setBackgroundResource(bgResId);
                break;
            }
            case 2: {
                // Puzzle and error levels read separate saved progress, each defaulting to 1 when
                // unset, so level 1 starts unlocked. An item of any other type leaves the row's
                // views as they were.
                if (data instanceof IdiomPj) {
                    IdiomPj idiomPj = (IdiomPj) data;
                    bindPassNumber(holder, idiomPj.getId(),
                            IdiomPrefUtil.instance.prefs.getInt("key_idiom_pj_pass", 1));
                } else if (data instanceof IdiomErr) {
                    IdiomErr idiomErr = (IdiomErr) data;
                    bindPassNumber(holder, idiomErr.getId(),
                            IdiomPrefUtil.instance.prefs.getInt("key_idiom_err_pass", 1));
                }
                break;
            }
            case 3: {
                String answer = (String) data;
                TextView tv1 = holder.getView(R.id.tv1);
                TextView tv2 = holder.getView(R.id.tv2);
                TextView tv3 = holder.getView(R.id.tv3);
                TextView tv4 = holder.getView(R.id.tv4);
                // An empty or null answer clears all four cells. Otherwise one character goes to
                // each cell, so a non-empty answer must have at least four characters or substring
                // throws.
                if (TextUtils.isEmpty(answer)) {
                    bindSelectableText(tv1, "");
                    bindSelectableText(tv2, "");
                    bindSelectableText(tv3, "");
                    bindSelectableText(tv4, "");
                } else {
                    bindSelectableText(tv1, answer.substring(0, 1));
                    bindSelectableText(tv2, answer.substring(1, 2));
                    bindSelectableText(tv3, answer.substring(2, 3));
                    bindSelectableText(tv4, answer.substring(3, 4));
                }
                break;
            }
            case 4: {
                JokeBean jokeBean = (JokeBean) data;
                holder.setText(R.id.tvJokeContent, jokeBean.getContent());
                // A joke counts as collected when its exact content string is in the saved list,
                // matched with equals rather than by any id.
                boolean hasCollect =
                        CollectUtil.getInstance().getCollectList().contains(jokeBean.getContent());
                holder.getView(R.id.ivCollect).setSelected(hasCollect);
                break;
            }
            case 5: {
                IdiomImg idiomImg = (IdiomImg) data;
                TextView tvNum = holder.getView(R.id.tvNum);
                ImageView ivPassLock = holder.getView(R.id.ivPassLock);
                ImageView ivPassSolid = holder.getView(R.id.ivPassSolid);
                // The level number comes from the row's layout position plus one, not from the
                // item. Row 0 is level 1, and with saved progress 2, rows 0 and 1 show as passed.
                int num = holder.getLayoutPosition() + 1;
                tvNum.setText(String.valueOf(num));
                if (GtPrefUtil.getIdiomPass() >= num) {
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
            case 6: {
                Twister twister = (Twister) data;
                holder.setText(R.id.tvTwister, twister.getTwisterDes());
                break;
            }
            case 7: {
                GuessOption guessOp = (GuessOption) data;
                TextView tvOption = holder.getView(R.id.tvOption);
                tvOption.setText(guessOp.content);
                // A selected option stays bound but is GONE, so it takes no space until it is
                // deselected and rebound.
                int finalVisible = guessOp.isSelected() ? View.GONE : View.VISIBLE;
                tvOption.setVisibility(finalVisible);
                break;
            }
            case 8: {
                GuessSelOption guessOp = (GuessSelOption) data;
                TextView tvOption = holder.getView(R.id.tvOption);
                GuessOption option = guessOp.option;
                // A slot with no option yet shows empty text.
                tvOption.setText(null != option ? option.content : "");
                break;
            }
            case 9: {
                IdiomErrChar idiomErrChar = (IdiomErrChar) data;
                TextView tvChar = holder.getView(R.id.tvChar);
                tvChar.setText(idiomErrChar.getWord());
                int textColor, backgroundResId;
                // The status ordinal selects background and text colour
                switch (idiomErrChar.getStatus().ordinal()) {
                    case 1:
                        backgroundResId = R.drawable.shape_text_right;
                        textColor = R.color.font_white;
                        break;
                    case 2:
                        backgroundResId = R.drawable.shape_text_wrong;
                        textColor = R.color.font_white;
                        break;
                    default:
                        backgroundResId = R.drawable.shape_text_def;
                        textColor = R.color.font_black;
                        break;
                }
                tvChar.setBackgroundResource(backgroundResId);
                // The colour is looked up through the provider's context on each bind: white text
                // goes on the right and wrong shapes, black on the default one.
                tvChar.setTextColor(getContext().getResources().getColor(textColor));
                break;
            }
            case 10: {
                IdiomPjCell idiomPjCell = (IdiomPjCell) data;
                TextView tvChar = holder.getView(R.id.tvChar);
                tvChar.setText(idiomPjCell.getAnswerWord());
                // INVISIBLE rather than GONE keeps the cell's space in the grid, so the other
                // cells do not shift when one is selected.
                int visible = idiomPjCell.isSelected() ? View.INVISIBLE : View.VISIBLE;
                holder.itemView.setVisibility(visible);
                break;
            }
            default: {
                // Same split by item type and the same default progress of 1 as case 2, but drawn
                // through bindEnabledNumber's enabled state instead of colours.
                if (data instanceof IdiomPj) {
                    IdiomPj idiomPj = (IdiomPj) data;
                    bindEnabledNumber(holder, idiomPj.getId(),
                            IdiomPrefUtil.instance.prefs.getInt("key_idiom_pj_pass", 1));
                } else if (data instanceof IdiomErr) {
                    IdiomErr idiomErr = (IdiomErr) data;
                    bindEnabledNumber(holder, idiomErr.getId(),
                            IdiomPrefUtil.instance.prefs.getInt("key_idiom_err_pass", 1));
                }
                break;
            }
        }
    }

    /**
     * Shows the level number, then enables it and removes the lock when passId is at least gameId;
     * otherwise it disables the number and shows the lock. With passId 1, gameId 1 is enabled and
     * gameId 2 is locked.
     */
    public static void bindEnabledNumber(BaseViewHolder holder, int gameId, int passId) {
        TextView tvLevel = holder.getView(R.id.tvLevel);
        tvLevel.setText(String.valueOf(gameId));
        View ivPassLock = holder.getView(R.id.ivPassLock);
        if (passId >= gameId) {
            tvLevel.setEnabled(true);
            ivPassLock.setVisibility(View.GONE);
        } else {
            tvLevel.setEnabled(false);
            ivPassLock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same unlock test as bindEnabledNumber, but a passed level gets the solid image and the first
     * colour, and a locked one gets the lock and the second colour. INVISIBLE keeps both images'
     * space, so the number does not move between states.
     */
    public static void bindPassNumber(BaseViewHolder holder, int gameId, int passId) {
        TextView tvNum = holder.getView(R.id.tvNum);
        ImageView ivPassLock = holder.getView(R.id.ivPassLock);
        ImageView ivPassSolid = holder.getView(R.id.ivPassSolid);
        tvNum.setText(String.valueOf(gameId));
        if (passId >= gameId) {
            ivPassSolid.setVisibility(View.VISIBLE);
            tvNum.setTextColor(Color.parseColor("#9F001A"));
            ivPassLock.setVisibility(View.INVISIBLE);
        } else {
            ivPassSolid.setVisibility(View.INVISIBLE);
            tvNum.setTextColor(Color.parseColor("#618EC0"));
            ivPassLock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the view selected exactly when the text is non-null and non-empty, before setting the
     * text, so an empty cell is always unselected.
     */
    public static void bindSelectableText(TextView tv, String text) {
        tv.setSelected(!TextUtils.isEmpty(text));
        tv.setText(text);
    }
}
