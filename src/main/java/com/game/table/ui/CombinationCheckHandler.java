/*
 * Auto-completes a card combination on the board once the show button is enabled: it takes the
 * clicked card ids, strips any group that is wholly selected alongside extra cards, then tests
 * which of groups A, B and C contain all remaining ids. Exactly one such group gets all its cards
 * marked clicked; zero or several matches change nothing. The three groups are only read here,
 * while the list from getClickedIds is shrunk with remove calls before the tests.
 */
package com.game.table.ui;

import com.a.Entity;
import com.app.font.AtlasListener;

import java.util.List;

class CombinationCheckHandler implements AtlasListener {

    final BoardScreen board;

    CombinationCheckHandler(BoardScreen _board) {
        board = _board;
    }

    @Override
    public void onAtlasesLoaded(Entity[] entities) {
        // While the show button is disabled nothing is computed or marked, and the selection stays
        // as the player left it.
        if (board.showPhomButton.isDisabled()) {
            return;
        }

        List<Integer> ids = board.cardSelection.getClickedIds();

        // Remove the cards in group
        if(board.groupA.size() > 0 && ids.size() > board.groupA.size()) {
            // A group is stripped only if it is nonempty, smaller than the selection, and every
            // one of its ids is selected; e.g. groupA [4,5,6] with ids [4,5,6,9] counts 3, so 4, 5
            // and 6 are removed, leaving [9].
            int matchCount = 0;
            for(Integer c : board.groupA) {
                for(Integer i : ids) {
                    if(c == i) {
                        ++matchCount;
                        break;
                    }
                }
            }
            if(matchCount == board.groupA.size()) {
                // Walking from the end keeps the remaining indexes valid after each remove, and
                // remove with an int argument drops by position, not by value.
                for(int i = ids.size() - 1; i >= 0; --i) {
                    for(int j = 0; j < board.groupA.size(); ++j) {
                        if(ids.get(i) == board.groupA.get(j)) {
                            ids.remove(i);
                            break;
                        }
                    }
                }
            }
        }
        // Group B is tested against whatever ids remain after group A was stripped, so an earlier
        // removal can shrink ids to no more than this group's size and skip it.
        if(board.groupB.size() > 0 && ids.size() > board.groupB.size()) {
            int matchCount = 0;
            for(Integer c : board.groupB) {
                for(Integer i : ids) {
                    if(c == i) {
                        ++matchCount;
                        break;
                    }
                }
            }
            if(matchCount == board.groupB.size()) {
                for(int i = ids.size() - 1; i >= 0; --i) {
                    for(int j = 0; j < board.groupB.size(); ++j) {
                        if(ids.get(i) == board.groupB.get(j)) {
                            ids.remove(i);
                            break;
                        }
                    }
                }
            }
        }
        // Group C gets the same treatment on the ids left after A and B.
        if(board.groupC.size() > 0 && ids.size() > board.groupC.size()) {
            int matchCount = 0;
            for(Integer c : board.groupC) {
                for(Integer i : ids) {
                    if(c == i) {
                        ++matchCount;
                        break;
                    }
                }
            }
            if(matchCount == board.groupC.size()) {
                for(int i = ids.size() - 1; i >= 0; --i) {
                    for(int j = 0; j < board.groupC.size(); ++j) {
                        if(ids.get(i) == board.groupC.get(j)) {
                            ids.remove(i);
                            break;
                        }
                    }
                }
            }
        }

        // Check combination
        // Check groups
        int combinationCount = 0;
        // Holds the last group whose test passed; it is only acted on when exactly one group
        // passed.
        int combinationType = 0;
        int matchCount = 0;
        // Counts remaining ids that lie in group A; a count equal to ids.size() means every id
        // belongs to A. With an empty ids list all three tests pass, so the count reaches 3 and
        // nothing is marked.
        for(Integer cardId : ids) {
            for(Integer aId : board.groupA) {
                if(aId == cardId) {
                    ++matchCount;
                    break;
                }
            }
        }
        if(matchCount == ids.size()) {
            ++combinationCount;
            combinationType = 1;
        }
        matchCount = 0;
        for(Integer cardId : ids) {
            for(Integer aId : board.groupB) {
                if(aId == cardId) {
                    ++matchCount;
                    break;
                }
            }
        }
        if(matchCount == ids.size()) {
            ++combinationCount;
            combinationType = 2;
        }
        matchCount = 0;
        for(Integer cardId : ids) {
            for(Integer aId : board.groupC) {
                if(aId == cardId) {
                    ++matchCount;
                    break;
                }
            }
        }
        if(matchCount == ids.size()) {
            ++combinationCount;
            combinationType = 3;
        }

        // Submit the single matching group
        if(combinationCount == 1) {
            // Example: ids [5] with A [4,5,6] and B [7,8]: only A holds 5, so the count is 1, the
            // type is 1 and A's three cards become clicked; if C also held 5 the count would be 2
            // and nothing is marked.
            if(combinationType == 1) {
                board.cardSelection.markClicked(board.groupA);
            } else if(combinationType == 2) {
                board.cardSelection.markClicked(board.groupB);
            } else if(combinationType == 3) {
                board.cardSelection.markClicked(board.groupC);
            }
        }

    }

}
