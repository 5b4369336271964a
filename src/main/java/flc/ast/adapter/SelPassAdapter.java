/*
 * A level grid for TV or actor guessing. It keeps its GuessType and registers one provider that
 * holds a reference back to this adapter, so each cell is judged against the stored pass of that
 * type.
 */
package flc.ast.adapter;

import com.stark.guesstv.lib.module.constant.GuessType;

import app.adapter.provider.AdapterItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * The TV / actor level grid; guessType picks which stored pass unlocks its levels.
 */
public class SelPassAdapter extends StkProviderMultiAdapter {

    public GuessType guessType;

    public SelPassAdapter(GuessType guessType) {
        this.guessType = guessType;
        addItemProvider(new AdapterItemProvider(this, 0));
    }
}
