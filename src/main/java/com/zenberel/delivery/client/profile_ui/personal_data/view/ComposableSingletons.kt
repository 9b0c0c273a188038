/*
 * Holds two fixed composable lambdas with placeholder content and no-op callbacks: one draws the
 * profile toolbar, the other a text field above a flat button.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talledor.base.ui.compose.components.ButtonStyle
import com.talledor.base.ui.compose.components.LabeledButton
import com.talledor.base.ui.compose.components.TextField
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditViewState
import app.design.Design

/**
 * Because this is an object, each lambda is created once and shared by every caller.
 */
object ComposableSingletons {
  /**
   * Renders the toolbar with the save button hidden and the section divider shown; both click
   * handlers do nothing, so the toolbar only displays.
   */
  val lambda1: @Composable () -> Unit = {
    showToolbar(
      state = ProfileEditViewState.ToolbarState(
        title = "Профиль",
        btnSave = "Готово",
        btnVisible = false,
        sectionDividerVisible = true
      ),
      onSaveClickListener = {},
      onResetPasswordClickListener = {}
    )
  }

  /**
   * The outer column applies start padding and the inner one adds end padding, so the text field
   * is inset on the left only while the button is inset on both sides; the field's empty text and
   * empty onChange mean typing never changes what it shows.
   */
  val lambda2: @Composable () -> Unit = {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = Design.typography.horizontalPadding),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      content = {
        Design.TextField(
          text = "",
          onChange = {},
          modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
          label = "Hint"
        )
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .padding(end = Design.typography.horizontalPadding),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
          content = {
            Design.LabeledButton(
              text = "123",
              onClick = {},
              modifier = Modifier.fillMaxWidth(),
              buttonStyle = ButtonStyle.presets.flat
            )
          }
        )
      }
    )
  }
}
