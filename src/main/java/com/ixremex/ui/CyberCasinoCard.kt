/*
 * Draws one casino as a tappable card: the logo on the left, then the name with an optional promo
 * tag, the bonus, a cashback-and-year line and the description. Tapping anywhere on the card opens
 * the casino's url through an ACTION_VIEW intent. The border's alpha follows the glow value
 * supplied by the caller. Because glow changes on every animation frame, only the logo lookup is
 * kept in remember.
 */
package com.ixremex.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixremex.data.Casino
import com.ixremex.ui.theme.CardBg
import com.ixremex.ui.theme.NeonCyan
import com.ixremex.ui.theme.NeonMagenta
import com.ixremex.ui.theme.NeonYellow

@Composable
fun CyberCasinoCard(casino: Casino, context: Context, glow: Float) {
    val shape = RoundedCornerShape(12.dp)
    // casino.logo names a drawable; looked up once, not on every frame of the glow
    val logo = remember(casino.logo) { context.resources.getIdentifier(casino.logo, "drawable", context.packageName) }
    // The outer padding comes before clip, background and clickable, so the 14/6 dp margin is
    // neither painted nor tappable. The inner 12 dp padding comes after clickable, so it is both.
    // The gradient fades from cyan at alpha glow to magenta at glow × 0.6; for example, glow 0.3
    // gives 0.3 and 0.18, and glow 1 gives 1 and 0.6.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 6.dp)
            .clip(shape)
            .background(CardBg)
            .border(1.dp, Brush.horizontalGradient(listOf(NeonCyan.copy(alpha = glow), NeonMagenta.copy(alpha = glow * 0.6f))), shape)
            .clickable { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(casino.url))) }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The name becomes the logo's content description, and the UI tests find and count cards
        // by that description.
        Image(painterResource(logo), contentDescription = casino.name, modifier = Modifier.size(56.dp).clip(RoundedCornerShape(10.dp)))
        Spacer(Modifier.width(12.dp))
        // Weight 1f gives the text column the row's width left after the 56 dp logo and the 12 dp
        // spacer.
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(casino.name, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                if (casino.hasPromo) {
                    Text(
                        "ПРОМО", color = Color.Black, fontSize = 10.sp, fontWeight = FontWeight.Black,
                        modifier = Modifier.padding(start = 8.dp).background(NeonYellow, RoundedCornerShape(4.dp)).padding(horizontal = 6.dp)
                    )
                }
            }
            Text(casino.bonus, color = NeonCyan, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            // With cashback 10 and year 2025, this line reads "Кешбэк 10% · с 2025 г.".
            Text("Кешбэк ${casino.cashback}% · с ${casino.year} г.", color = NeonMagenta, fontSize = 12.sp)
            Text(casino.description, color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
        }
    }
}
