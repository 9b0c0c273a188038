/*
 * Records each SurveyView call as a Moxy ViewCommand and forwards it to the views that are
 * attached. A view that attaches later can then be brought to the same screen state by replaying
 * the stored commands. Each method builds its command and passes it to viewCommands.beforeApply,
 * where the command's strategy updates the stored queue. If any view is attached, the method calls
 * the same operation on each view and then calls afterApply. The strategy named in each command
 * constructor decides what stays in the queue: most commands keep only the newest of their class,
 * the title, description and previous-button commands keep only the newest of their tag, and
 * setQuestion keeps every call.
 */
package ru.mibetec.client.ui.onboarding_survey.survey;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;

import ru.mibetec.model.survey.local.SurveyAnswer;
import ru.mibetec.model.survey.local.SurveyQuestion;

/**
 * MvpViewState supplies the views collection, the viewCommands queue and hasNotView, which every
 * method below uses. Implementing SurveyView lets this object stand in wherever a SurveyView is
 * expected.
 */
public class SurveyViewState extends MvpViewState<SurveyView> implements SurveyView {
    
    /**
     * AddToEndSingleStrategy removes any queued command of this class before adding the new one,
     * so only the latest text is replayed.
     */
    public class SetDescriptionAnswerDescriptionCommand extends ViewCommand<SurveyView> {
        public final String description;
        
        SetDescriptionAnswerDescriptionCommand(String description) {
            super("setDescriptionAnswerDescripton", AddToEndSingleStrategy.class);
            this.description = description;
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.setDescriptionAnswerDescription(description);
        }
    }
    
    /**
     * The strategy matches on the command class, not on its arguments. A pair queued for one
     * question is therefore replaced by the next call even if that call is for a different
     * question.
     */
    public class SetAnswerDescriptionQuestionCommand extends ViewCommand<SurveyView> {
        public final SurveyQuestion question;
        public final SurveyAnswer answer;
        
        SetAnswerDescriptionQuestionCommand(SurveyQuestion question, SurveyAnswer answer) {
            super("setAnswerDescriptionQuestion", AddToEndSingleStrategy.class);
            this.question = question;
            this.answer = answer;
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.setAnswerDescription(question, answer);
        }
    }
    
    /**
     * Works like SetAnswerDescriptionQuestionCommand: only the most recent question and answer
     * pair passed to selectDescriptionAnswer is kept for replay.
     */
    public class SelectDescriptionAnswerCommand extends ViewCommand<SurveyView> {
        public final SurveyQuestion question;
        public final SurveyAnswer answer;
        
        SelectDescriptionAnswerCommand(SurveyQuestion question, SurveyAnswer answer) {
            super("selectDescriptionAnswer", AddToEndSingleStrategy.class);
            this.question = question;
            this.answer = answer;
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.selectDescriptionAnswer(question, answer);
        }
    }
    
    /**
     * Only the newest title passed to setDescriptionAnswerTitle stays queued.
     */
    public class SetDescriptionAnswerTitleCommand extends ViewCommand<SurveyView> {
        public final String title;
        
        SetDescriptionAnswerTitleCommand(String title) {
            super("setDescriptionAnswerTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.setDescriptionAnswerTitle(title);
        }
    }
    
    /**
     * This is the only command that uses AddToEndStrategy. Each call is appended and none is
     * removed. For example, after three questions have been shown, a newly attached view receives
     * all three setQuestion calls in order and ends on the third.
     */
    public class SetQuestionCommand extends ViewCommand<SurveyView> {
        public final SurveyQuestion question;
        public final CharSequence questionTitle;
        
        SetQuestionCommand(SurveyQuestion question, CharSequence questionTitle) {
            super("setQuestion", AddToEndStrategy.class);
            this.question = question;
            this.questionTitle = questionTitle;
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.setQuestion(question, questionTitle);
        }
    }
    
    /**
     * Only the latest button text is kept, so a view that attaches later shows the text of the
     * most recent step.
     */
    public class SetNextButtonTextCommand extends ViewCommand<SurveyView> {
        public final String text;
        
        SetNextButtonTextCommand(String text) {
            super("setNextButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.setNextButtonText(text);
        }
    }
    
    /**
     * Shares the tag "description" with HideDescriptionCommand under AddToEndSingleTagStrategy, so
     * storing either one removes a queued copy of the other. For example, set("A"), hide(),
     * set("B") leaves only set("B") to replay.
     */
    public class SetDescriptionCommand extends ViewCommand<SurveyView> {
        public final CharSequence description;
        
        SetDescriptionCommand(CharSequence description) {
            super("description", AddToEndSingleTagStrategy.class);
            this.description = description;
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.setDescription(description);
        }
    }
    
    /**
     * Uses the same tag as SetDescriptionCommand, so hiding cancels any queued description text.
     */
    public class HideDescriptionCommand extends ViewCommand<SurveyView> {
        HideDescriptionCommand() {
            super("description", AddToEndSingleTagStrategy.class);
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.hideDescription();
        }
    }
    
    /**
     * Paired with HideTitleCommand through the tag "title". A new view ends up showing text or
     * hidden depending on which of the two was called last.
     */
    public class SetTitleCommand extends ViewCommand<SurveyView> {
        public final CharSequence title;
        
        SetTitleCommand(CharSequence title) {
            super("title", AddToEndSingleTagStrategy.class);
            this.title = title;
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.setTitle(title);
        }
    }
    
    /**
     * Replaces any queued SetTitleCommand, because both commands carry the tag "title".
     */
    public class HideTitleCommand extends ViewCommand<SurveyView> {
        HideTitleCommand() {
            super("title", AddToEndSingleTagStrategy.class);
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.hideTitle();
        }
    }
    
    /**
     * Showing and hiding the previous button share the tag "previousButton", so only the most
     * recent visibility call is replayed.
     */
    public class ShowPreviousButtonCommand extends ViewCommand<SurveyView> {
        ShowPreviousButtonCommand() {
            super("previousButton", AddToEndSingleTagStrategy.class);
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.showPreviousButton();
        }
    }
    
    public class HidePreviousButtonCommand extends ViewCommand<SurveyView> {
        HidePreviousButtonCommand() {
            super("previousButton", AddToEndSingleTagStrategy.class);
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.hidePreviousButton();
        }
    }
    
    /**
     * Keeps just the latest selected answer, whatever question it belongs to.
     */
    public class SelectAnswerCommand extends ViewCommand<SurveyView> {
        public final SurveyQuestion question;
        public final SurveyAnswer answer;
        
        SelectAnswerCommand(SurveyQuestion question, SurveyAnswer answer) {
            super("selectAnswer", AddToEndSingleStrategy.class);
            this.question = question;
            this.answer = answer;
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.selectAnswer(question, answer);
        }
    }
    
    /**
     * Enable and disable are separate classes, so one of each can sit in the queue at the same
     * time. Each new call moves its own class to the end, so replay still finishes with the latest
     * call. For example, disable, enable, disable leaves [enable, disable], and a new view ends up
     * disabled.
     */
    public class DisableActionButtonCommand extends ViewCommand<SurveyView> {
        DisableActionButtonCommand() {
            super("disableActionButton", AddToEndSingleStrategy.class);
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.disableActionButton();
        }
    }
    
    public class EnableActionButtonCommand extends ViewCommand<SurveyView> {
        EnableActionButtonCommand() {
            super("enableActionButton", AddToEndSingleStrategy.class);
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.enableActionButton();
        }
    }
    
    /**
     * Pairs with ShowActionButtonCommand in the same way as enable and disable: whichever was
     * called last is last in the queue and decides visibility after replay.
     */
    public class HideActionButtonCommand extends ViewCommand<SurveyView> {
        HideActionButtonCommand() {
            super("hideActionButton", AddToEndSingleStrategy.class);
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.hideActionButton();
        }
    }
    
    public class ShowActionButtonCommand extends ViewCommand<SurveyView> {
        ShowActionButtonCommand() {
            super("showActionButton", AddToEndSingleStrategy.class);
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.showActionButton();
        }
    }
    
    /**
     * Pairs with ShowActionProgressCommand. The later of the two calls sits at the end of the
     * queue and decides what is shown after replay.
     */
    public class HideActionProgressCommand extends ViewCommand<SurveyView> {
        HideActionProgressCommand() {
            super("hideActionProgress", AddToEndSingleStrategy.class);
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.hideActionProgress();
        }
    }
    
    public class ShowActionProgressCommand extends ViewCommand<SurveyView> {
        ShowActionProgressCommand() {
            super("showActionProgress", AddToEndSingleStrategy.class);
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.showActionProgress();
        }
    }
    
    /**
     * Pairs with ResumeUserInteractionCommand. If block and then resume were called, replay runs
     * block then resume, and the view ends up accepting input.
     */
    public class BlockUserInteractionCommand extends ViewCommand<SurveyView> {
        BlockUserInteractionCommand() {
            super("blockUserInteraction", AddToEndSingleStrategy.class);
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.blockUserInteraction();
        }
    }
    
    public class ResumeUserInteractionCommand extends ViewCommand<SurveyView> {
        ResumeUserInteractionCommand() {
            super("resumeUserInteraction", AddToEndSingleStrategy.class);
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.resumeUserInteraction();
        }
    }
    
    /**
     * The last error message stays queued because nothing here removes it, so any view that
     * attaches afterwards shows that message again.
     */
    public class ShowErrorMessageCommand extends ViewCommand<SurveyView> {
        public final String errorMessage;
        
        ShowErrorMessageCommand(String errorMessage) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorMessage = errorMessage;
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.showErrorMessage(errorMessage);
        }
    }
    
    /**
     * Only the most recent image URL is replayed.
     */
    public class SetSvgImageCommand extends ViewCommand<SurveyView> {
        public final String svgImageUrl;
        
        SetSvgImageCommand(String svgImageUrl) {
            super("setSvgImage", AddToEndSingleStrategy.class);
            this.svgImageUrl = svgImageUrl;
        }
        
        @Override
        public void apply(SurveyView mvpView) {
            mvpView.setSvgImage(svgImageUrl);
        }
    }
    
    /**
     * beforeApply runs first, so the command is stored even when no view is attached. In that case
     * hasNotView returns early and afterApply is skipped, leaving the command only for later
     * replay. Otherwise each attached view receives the call directly rather than through
     * cmd.apply, and afterApply then lets the strategy act after delivery.
     */
    @Override
    public void setAnswerDescription(SurveyQuestion question, SurveyAnswer answer) {
        SetAnswerDescriptionQuestionCommand cmd = new SetAnswerDescriptionQuestionCommand(question, answer);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        
        for (SurveyView view : views) {
            view.setAnswerDescription(question, answer);
        }
        viewCommands.afterApply(cmd);
    }
    
    /**
     * Same record-then-forward sequence as setAnswerDescription. Only the newest text remains for
     * replay.
     */
    @Override
    public void setDescriptionAnswerDescription(String description) {
        SetDescriptionAnswerDescriptionCommand cmd = new SetDescriptionAnswerDescriptionCommand(description);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        
        for (SurveyView view : views) {
            view.setDescriptionAnswerDescription(description);
        }
        viewCommands.afterApply(cmd);
    }
    
    /**
     * Storing this command replaces an earlier selectDescriptionAnswer entry in the queue.
     */
    @Override
    public void selectDescriptionAnswer(SurveyQuestion question, SurveyAnswer answer) {
        SelectDescriptionAnswerCommand cmd = new SelectDescriptionAnswerCommand(question, answer);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        for (SurveyView view : views) {
            view.selectDescriptionAnswer(question, answer);
        }
        viewCommands.afterApply(cmd);
    }
    
    /**
     * Follows the same order of steps. The stored title replaces any earlier one.
     */
    @Override
    public void setDescriptionAnswerTitle(String title) {
        SetDescriptionAnswerTitleCommand cmd = new SetDescriptionAnswerTitleCommand(title);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        for (SurveyView view : views) {
            view.setDescriptionAnswerTitle(title);
        }
        viewCommands.afterApply(cmd);
    }
    
    
    /**
     * Appended on every call under AddToEndStrategy, so the queue grows by one entry for each
     * question shown.
     */
    @Override
    public void setQuestion(SurveyQuestion question, CharSequence questionTitle) {
        SetQuestionCommand cmd = new SetQuestionCommand(question, questionTitle);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        for (SurveyView view : views) {
            view.setQuestion(question, questionTitle);
        }
        viewCommands.afterApply(cmd);
    }
    
    /**
     * The queued text is replaced on every call.
     */
    @Override
    public void setNextButtonText(String text) {
        SetNextButtonTextCommand cmd = new SetNextButtonTextCommand(text);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        for (SurveyView view : views) {
            view.setNextButtonText(text);
        }
        viewCommands.afterApply(cmd);
    }
    
    /**
     * Through the shared tag, this removes a queued hideDescription before storing the new text.
     */
    @Override
    public void setDescription(CharSequence description) {
        SetDescriptionCommand cmd = new SetDescriptionCommand(description);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        for (SurveyView view : views) {
            view.setDescription(description);
        }
        viewCommands.afterApply(cmd);
    }
    
    /**
     * Removes any queued setDescription, so a view that attaches afterwards receives only the
     * hide.
     */
    @Override
    public void hideDescription() {
        HideDescriptionCommand cmd = new HideDescriptionCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        for (SurveyView view : views) {
            view.hideDescription();
        }
        viewCommands.afterApply(cmd);
    }
    
    /**
     * Replaces a queued hideTitle or an earlier setTitle that has the same tag.
     */
    @Override
    public void setTitle(CharSequence title) {
        SetTitleCommand cmd = new SetTitleCommand(title);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        for (SurveyView view : views) {
            view.setTitle(title);
        }
        viewCommands.afterApply(cmd);
    }
    
    /**
     * Removes a queued setTitle, so replay leaves the title hidden.
     */
    @Override
    public void hideTitle() {
        HideTitleCommand cmd = new HideTitleCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        for (SurveyView view : views) {
            view.hideTitle();
        }
        viewCommands.afterApply(cmd);
    }
    
    /**
     * Replaces any queued hidePreviousButton through the shared tag "previousButton".
     */
    @Override
    public void showPreviousButton() {
        ShowPreviousButtonCommand cmd = new ShowPreviousButtonCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        for (SurveyView view : views) {
            view.showPreviousButton();
        }
        viewCommands.afterApply(cmd);
    }
    
    /**
     * Replaces any queued showPreviousButton, so replay leaves the button hidden.
     */
    @Override
    public void hidePreviousButton() {
        HidePreviousButtonCommand cmd = new HidePreviousButtonCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        for (SurveyView view : views) {
            view.hidePreviousButton();
        }
        viewCommands.afterApply(cmd);
    }
    
    /**
     * The selection is recorded before delivery, so a view that attaches later still shows the
     * chosen answer.
     */
    @Override
    public void selectAnswer(SurveyQuestion question, SurveyAnswer answer) {
        SelectAnswerCommand cmd = new SelectAnswerCommand(question, answer);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        for (SurveyView view : views) {
            view.selectAnswer(question, answer);
        }
        viewCommands.afterApply(cmd);
    }
    
    /**
     * Moves the disable command to the end of the queue, ahead of nothing, so it wins over an
     * earlier enable.
     */
    @Override
    public void disableActionButton() {
        DisableActionButtonCommand cmd = new DisableActionButtonCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        for (SurveyView view : views) {
            view.disableActionButton();
        }
        viewCommands.afterApply(cmd);
    }
    
    /**
     * Moves the enable command to the end of the queue, so it wins over an earlier disable.
     */
    @Override
    public void enableActionButton() {
        EnableActionButtonCommand cmd = new EnableActionButtonCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        for (SurveyView view : views) {
            view.enableActionButton();
        }
        viewCommands.afterApply(cmd);
    }
    
    /**
     * The show command ends up last in the queue, so it decides visibility on replay.
     */
    @Override
    public void showActionButton() {
        ShowActionButtonCommand cmd = new ShowActionButtonCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        for (SurveyView view : views) {
            view.showActionButton();
        }
        viewCommands.afterApply(cmd);
    }
    
    /**
     * The hide command ends up last in the queue, so it decides visibility on replay.
     */
    @Override
    public void hideActionButton() {
        HideActionButtonCommand cmd = new HideActionButtonCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        for (SurveyView view : views) {
            view.hideActionButton();
        }
        viewCommands.afterApply(cmd);
    }
    
    /**
     * The progress state is recorded even with no view attached, so a view that attaches later
     * shows the progress indicator as well.
     */
    @Override
    public void showActionProgress() {
        ShowActionProgressCommand cmd = new ShowActionProgressCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        for (SurveyView view : views) {
            view.showActionProgress();
        }
        viewCommands.afterApply(cmd);
    }
    
    /**
     * Placed after any queued show, so replay ends with the progress indicator hidden.
     */
    @Override
    public void hideActionProgress() {
        HideActionProgressCommand cmd = new HideActionProgressCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        for (SurveyView view : views) {
            view.hideActionProgress();
        }
        viewCommands.afterApply(cmd);
    }
    
    /**
     * Blocking is stored before any view check, so a view that attaches before
     * resumeUserInteraction is called comes up blocked after replay.
     */
    @Override
    public void blockUserInteraction() {
        BlockUserInteractionCommand cmd = new BlockUserInteractionCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        for (SurveyView view : views) {
            view.blockUserInteraction();
        }
        viewCommands.afterApply(cmd);
    }
    
    /**
     * Moves resume to the end of the queue, after any queued block, so replay leaves user input
     * enabled.
     */
    @Override
    public void resumeUserInteraction() {
        ResumeUserInteractionCommand cmd = new ResumeUserInteractionCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        for (SurveyView view : views) {
            view.resumeUserInteraction();
        }
        viewCommands.afterApply(cmd);
    }
    
    /**
     * The message is stored and also delivered to each attached view. It stays queued for replay
     * until another showErrorMessage call replaces it.
     */
    @Override
    public void showErrorMessage(String errorMessage) {
        ShowErrorMessageCommand cmd = new ShowErrorMessageCommand(errorMessage);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        for (SurveyView view : views) {
            view.showErrorMessage(errorMessage);
        }
        viewCommands.afterApply(cmd);
    }
    
    /**
     * The newest URL replaces any queued one, so each view that attaches later loads only the
     * current image.
     */
    @Override
    public void setSvgImage(String svgImageUrl) {
        SetSvgImageCommand cmd = new SetSvgImageCommand(svgImageUrl);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        for (SurveyView view : views) {
            view.setSvgImage(svgImageUrl);
        }
        viewCommands.afterApply(cmd);
    }
}
