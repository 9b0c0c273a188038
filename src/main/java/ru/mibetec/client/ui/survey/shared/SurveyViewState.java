/*
 * Records each SurveyView call from a presenter as a command in the Moxy queue and forwards it to
 * all attached survey screens. A screen that attaches later is rebuilt by replaying the queue.
 * addQuestion, showQuestion and hideQuestion use AddToEndStrategy and pile up in call order.
 * Title, description, answer selection and scrolling use AddToEndSingleStrategy and keep only
 * their latest command. Replaying the queue in order therefore recreates the question list and its
 * visibility.
 */
package ru.mibetec.client.ui.survey.shared;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;

import ru.mibetec.model.survey.local.SurveyAnswer;
import ru.mibetec.model.survey.local.SurveyQuestion;

public class SurveyViewState extends MvpViewState<SurveyView>
    implements SurveyView {
  @Override // SurveyView
  public void showTitle(CharSequence text) {
    SurveyViewState.ShowTitleCommand command = new SurveyViewState.ShowTitleCommand(text);
    // The command is queued before the view check, so calls made while no screen is attached are
    // kept; returning early skips afterApply, and the command waits for the next attach.
    this.viewCommands.beforeApply(command);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      SurveyView v = (SurveyView)iterator.next();
      v.showTitle(text);
    }
    this.viewCommands.afterApply(command);
  }

  @Override // SurveyView
  public void addQuestion(SurveyQuestion question) {
    // Example: addQuestion(q1), addQuestion(q2) keeps both commands, and a screen attaching later
    // receives q1 then q2 in that order.
    SurveyViewState.AddQuestionCommand command = new SurveyViewState.AddQuestionCommand(question);
    this.viewCommands.beforeApply(command);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      SurveyView v = (SurveyView)iterator.next();
      v.addQuestion(question);
    }
    this.viewCommands.afterApply(command);
  }

  @Override // SurveyView
  public void showQuestion(SurveyQuestion question) {
    // Every show and hide stays queued: showQuestion(q1), hideQuestion(q1), showQuestion(q1)
    // replays all three and ends with q1 visible, so the queue grows with each toggle.
    SurveyViewState.ShowQuestionCommand command = new SurveyViewState.ShowQuestionCommand(question);
    this.viewCommands.beforeApply(command);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      SurveyView v = (SurveyView)iterator.next();
      v.showQuestion(question);
    }
    this.viewCommands.afterApply(command);
  }

  @Override // SurveyView
  public void scrollIntoView(SurveyQuestion question) {
    // Only the last scroll request is kept; scrolling to q1 then q3 replays just the scroll to q3.
    SurveyViewState.ScrollIntoViewCommand command = new SurveyViewState.ScrollIntoViewCommand(question);
    this.viewCommands.beforeApply(command);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      SurveyView v = (SurveyView)iterator.next();
      v.scrollIntoView(question);
    }
    this.viewCommands.afterApply(command);
  }

  @Override // SurveyView
  public void selectAnswer(SurveyQuestion question, SurveyAnswer answer) {
    // AddToEndSingleStrategy matches by command class, so a later selectAnswer removes the earlier
    // queued one even when it names another question; replay then restores only the latest
    // selection.
    SurveyViewState.SelectAnswerCommand command = new SurveyViewState.SelectAnswerCommand(question, answer);
    this.viewCommands.beforeApply(command);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      SurveyView v = (SurveyView)iterator.next();
      v.selectAnswer(question, answer);
    }
    this.viewCommands.afterApply(command);
  }

  @Override // SurveyView
  public void hideQuestion(SurveyQuestion question) {
    SurveyViewState.HideQuestionCommand command = new SurveyViewState.HideQuestionCommand(question);
    this.viewCommands.beforeApply(command);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      SurveyView v = (SurveyView)iterator.next();
      v.hideQuestion(question);
    }
    this.viewCommands.afterApply(command);
  }

  @Override // SurveyView
  public void showDescription(CharSequence text) {
    // As with the title, only the latest description survives for replay.
    SurveyViewState.ShowDescriptionCommand command = new SurveyViewState.ShowDescriptionCommand(text);
    this.viewCommands.beforeApply(command);
    if(this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      SurveyView v = (SurveyView)iterator.next();
      v.showDescription(text);
    }
    this.viewCommands.afterApply(command);
  }

  /**
   * Command classes hold references to the call arguments in final fields so replay passes the
   * same objects; the first super argument is the tag and the second the queue strategy.
   */
  public class ShowTitleCommand extends ViewCommand<SurveyView> {
    public final CharSequence text;

    ShowTitleCommand(CharSequence text) {
      super("showTitle", AddToEndSingleStrategy.class);
      this.text = text;
    }

    public void dispatch(SurveyView view) {
      view.showTitle(this.text);
    }

    /**
     * apply is the entry point the queue uses on replay, and it forwards to dispatch.
     */
    @Override
    public void apply(SurveyView view) {
      dispatch(view);
    }
  }

  public class ShowDescriptionCommand extends ViewCommand<SurveyView> {
    public final CharSequence text;

    ShowDescriptionCommand(CharSequence text) {
      super("showDescription", AddToEndSingleStrategy.class);
      this.text = text;
    }

    public void dispatch(SurveyView view) {
      view.showDescription(this.text);
    }

    @Override
    public void apply(SurveyView view) {
      dispatch(view);
    }
  }

  public class AddQuestionCommand extends ViewCommand<SurveyView> {
    public final SurveyQuestion question;

    AddQuestionCommand(SurveyQuestion question) {
      // AddToEndStrategy never removes earlier entries, which keeps every added question for
      // replay.
      super("addQuestion", AddToEndStrategy.class);
      this.question = question;
    }

    public void dispatch(SurveyView view) {
      view.addQuestion(this.question);
    }

    @Override
    public void apply(SurveyView view) {
      dispatch(view);
    }
  }

  public class ShowQuestionCommand extends ViewCommand<SurveyView> {
    public final SurveyQuestion question;

    ShowQuestionCommand(SurveyQuestion question) {
      super("showQuestion", AddToEndStrategy.class);
      this.question = question;
    }

    public void dispatch(SurveyView view) {
      view.showQuestion(this.question);
    }

    @Override
    public void apply(SurveyView view) {
      dispatch(view);
    }
  }

  public class HideQuestionCommand extends ViewCommand<SurveyView> {
    public final SurveyQuestion question;

    HideQuestionCommand(SurveyQuestion question) {
      // A hide is recorded as its own command instead of deleting the matching add, so replay adds
      // the question and then hides it.
      super("hideQuestion", AddToEndStrategy.class);
      this.question = question;
    }

    public void dispatch(SurveyView view) {
      view.hideQuestion(this.question);
    }

    @Override
    public void apply(SurveyView view) {
      dispatch(view);
    }
  }

  public class SelectAnswerCommand extends ViewCommand<SurveyView> {
    public final SurveyQuestion question;

    public final SurveyAnswer answer;

    SelectAnswerCommand(SurveyQuestion question, SurveyAnswer answer) {
      // Both question and answer are kept so replay targets the same question.
      super("selectAnswer", AddToEndSingleStrategy.class);
      this.question = question;
      this.answer = answer;
    }

    public void dispatch(SurveyView view) {
      view.selectAnswer(this.question, this.answer);
    }

    @Override
    public void apply(SurveyView view) {
      dispatch(view);
    }
  }

  public class ScrollIntoViewCommand extends ViewCommand<SurveyView> {
    public final SurveyQuestion question;

    ScrollIntoViewCommand(SurveyQuestion question) {
      super("scrollIntoView", AddToEndSingleStrategy.class);
      this.question = question;
    }

    public void dispatch(SurveyView view) {
      view.scrollIntoView(this.question);
    }

    @Override
    public void apply(SurveyView view) {
      dispatch(view);
    }
  }
}
