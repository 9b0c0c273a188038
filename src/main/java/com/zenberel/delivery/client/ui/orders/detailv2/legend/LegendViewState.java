/*
 * Moxy view state for the legend screen. Each call wraps its arguments in a command, records it in
 * the command queue, forwards it to every attached view, then reports it applied. All four
 * commands use AddToEndSingleStrategy, so the queue keeps only the latest of each kind and replays
 * it to a view that attaches later, for example after the fragment is recreated.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.legend;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class LegendViewState extends MvpViewState implements DetailOrderLegendV2View {
  @Override public void setLegendHintTitle(String str) {
    LegendViewState.SetLegendHintTitleCommand setLegendHintTitleCommand = new LegendViewState.SetLegendHintTitleCommand(str);
    // beforeApply runs first so the command is stored even with no view attached. The early return
    // at hasNotView skips afterApply, which leaves the command queued for the next view.
    this.viewCommands.beforeApply((ViewCommand)setLegendHintTitleCommand);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      DetailOrderLegendV2View view = (DetailOrderLegendV2View)iterator.next();
      view.setLegendHintTitle(str);
    }
    this.viewCommands.afterApply((ViewCommand)setLegendHintTitleCommand);
  }

  @Override public void setLegendHint(String str) {
    LegendViewState.SetLegendHintCommand setLegendHintCommand = new LegendViewState.SetLegendHintCommand(str);
    this.viewCommands.beforeApply((ViewCommand)setLegendHintCommand);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      DetailOrderLegendV2View view = (DetailOrderLegendV2View)iterator.next();
      view.setLegendHint(str);
    }
    this.viewCommands.afterApply((ViewCommand)setLegendHintCommand);
  }

  @Override public void setLegendPointsHint(String str) {
    LegendViewState.SetLegendPointsHintCommand setLegendPointsHintCommand = new LegendViewState.SetLegendPointsHintCommand(str);
    this.viewCommands.beforeApply((ViewCommand)setLegendPointsHintCommand);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      DetailOrderLegendV2View view = (DetailOrderLegendV2View)iterator.next();
      view.setLegendPointsHint(str);
    }
    this.viewCommands.afterApply((ViewCommand)setLegendPointsHintCommand);
  }

  /**
   * The command keeps the caller's list object rather than a copy, so changes made to that list
   * later show up when the command is replayed.
   */
  @Override public void setLegendItems(List list) {
    LegendViewState.SetLegendItemsCommand setLegendItemsCommand = new LegendViewState.SetLegendItemsCommand(list);
    this.viewCommands.beforeApply((ViewCommand)setLegendItemsCommand);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      DetailOrderLegendV2View view = (DetailOrderLegendV2View)iterator.next();
      view.setLegendItems(list);
    }
    this.viewCommands.afterApply((ViewCommand)setLegendItemsCommand);
  }
  /**
   * With AddToEndSingleStrategy, a second call removes the earlier command of this class before
   * adding the new one. A view that re-attaches therefore sees only the latest title.
   */
  public class SetLegendHintTitleCommand extends ViewCommand<DetailOrderLegendV2View> {
    public final String text;

    SetLegendHintTitleCommand(String str) {
      super("setLegendHintTitle", AddToEndSingleStrategy.class);
      this.text = str;
    }

    /**
     * The queue calls this when replaying to a newly attached view; it repeats the call the state
     * made directly.
     */
    public void apply(DetailOrderLegendV2View view) {
      view.setLegendHintTitle(this.text);
    }
  }

  public class SetLegendHintCommand extends ViewCommand<DetailOrderLegendV2View> {
    public final String text;

    SetLegendHintCommand(String str) {
      super("setLegendHint", AddToEndSingleStrategy.class);
      this.text = str;
    }

    public void apply(DetailOrderLegendV2View view) {
      view.setLegendHint(this.text);
    }
  }

  public class SetLegendPointsHintCommand extends ViewCommand<DetailOrderLegendV2View> {
    public final String text;

    SetLegendPointsHintCommand(String str) {
      super("setLegendPointsHint", AddToEndSingleStrategy.class);
      this.text = str;
    }

    public void apply(DetailOrderLegendV2View view) {
      view.setLegendPointsHint(this.text);
    }
  }

  /**
   * Follows the same replay rule as the text commands. Replaying an empty list still reaches the
   * view, so a cleared legend stays cleared.
   */
  public class SetLegendItemsCommand extends ViewCommand<DetailOrderLegendV2View> {
    public final List items;

    SetLegendItemsCommand(List list) {
      super("setLegendItems", AddToEndSingleStrategy.class);
      this.items = list;
    }

    public void apply(DetailOrderLegendV2View view) {
      view.setLegendItems(this.items);
    }
  }
}
