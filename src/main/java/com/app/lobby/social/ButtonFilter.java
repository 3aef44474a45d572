/*
 * Filters the screen's buttons by the text in its search field and shows the result in the button
 * table. It runs as the input callback that SearchListener installs when the field is pressed. It
 * reads allButtons, searchField, buttonTable and detailPanel through that listener's screen.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.app.input.ActionCallback;

import java.util.ArrayList;
import java.util.List;

class ButtonFilter implements ActionCallback {
    final SearchListener listener;

    ButtonFilter(SearchListener searchListener) {
        this.listener = searchListener;
    }

    // Rebuilds the button table with buttons whose name starts with the search text,
    // then selects the last one by firing its last click listener.
    @Override
    public void onAction() {
        // Lower-casing both the query and the button names makes the match case-insensitive; for
        // example, "ab" matches a button named "Abc" but not one named "xab".
        String query = listener.screen.searchField.getText().toLowerCase();
        int i;
        int listenerCount;
        // An empty query restores every button in its original order, with the same last-button
        // selection as a filtered list.
        if ((query == null) || (query.length() == 0)) {
            listener.screen.buttonTable.clear();
            for (i = 0; i < listener.screen.allButtons.size(); i++) {
                listener.screen.buttonTable.add((Button) listener.screen.allButtons.get(i)).padTop(2.0F);
                listener.screen.buttonTable.row();
                if (i == listener.screen.allButtons.size() - 1) {
                    ((Button) listener.screen.allButtons.get(i)).setChecked(true);
                    // The last listener on the button is cast to a ClickListener and called
                    // directly, so the entry is selected as if it had been tapped.
                    listenerCount = ((Button) listener.screen.allButtons.get(i)).getListeners().size;
                    ((ClickListener) ((Button) listener.screen.allButtons.get(i)).getListeners().get(listenerCount - 1)).clicked(null, 0.0F, 0.0F);
                }
            }
            return;
        }
        List<Button> matches = new ArrayList<>();
        for (Button button : listener.screen.allButtons) {
            if (button.getName().toLowerCase().startsWith(query)) {
                matches.add(button);
            }
        }
        listener.screen.buttonTable.clear();
        // With no matches the table stays empty and no click runs, so the detail panel is hidden
        // rather than updated.
        if (matches.size() == 0) {
            listener.screen.detailPanel.setVisible(false);
        }
        for (i = 0; i < matches.size(); i++) {
            listener.screen.buttonTable.add(matches.get(i)).padTop(2.0F);
            listener.screen.buttonTable.row();
            if (i == matches.size() - 1) {
                matches.get(i).setChecked(true);
                listenerCount = matches.get(i).getListeners().size;
                ((ClickListener) matches.get(i).getListeners().get(listenerCount - 1)).clicked(null, 0.0F, 0.0F);
            }
        }
    }
}
