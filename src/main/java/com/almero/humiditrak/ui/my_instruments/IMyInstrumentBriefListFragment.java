/*
 * View contract for the instrument list presenter: full lists, refreshed lists, one changed
 * container and a safeCheck query.
 */
package com.almero.humiditrak.ui.my_instruments;

import com.ralrovo.Container;

import java.util.List;

public interface IMyInstrumentBriefListFragment {

    boolean safeCheck();

    void showBriefList(List<Container> list);

    void showRefreshBriefList(List<Container> list);

    void updateSingleContainer(Container container);
}
