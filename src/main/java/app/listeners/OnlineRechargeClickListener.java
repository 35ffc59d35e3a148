/*
 * Copies one field of the online recharge popup's recharge record through the popup's copyText
 * helper. Kind 0 copies the account name, 1 the bank, 2 the card number, and any other kind the
 * transfer code. The kind is fixed when the listener is built, so each copy button gets its own
 * instance.
 */
package app.listeners;

import android.view.View;

import com.example.barrel_sake.dialog.OnlineRechargePopup;

public
final
class
OnlineRechargeClickListener
		implements
		View
				.		OnClickListener
{
	public final
	int
	kind
	;
	public final
	OnlineRechargePopup
	popup
	;

	public
	OnlineRechargeClickListener
			(
					OnlineRechargePopup
							popup
					,
					int
							kind
			)
	{
		this
				.
				kind
				=
				kind
		;
		this
				.
				popup
				=
				popup
		;
	}

	@Override
	public
	void
	onClick
			(
					View
							v
			)
	{
		// The popup's recharge record must be set before any tap, because every branch reads from
		// it.
		switch
				(
						kind
				)
		{
			case
					0
					:
				OnlineRechargePopup
						.
						copyText
								(
										popup
										,
										popup
												.
												recharge
												.
												getAccountNameZj
														(
														)
								)
				;
				break
				;
			case
					1
					:
				OnlineRechargePopup
						.
						copyText
								(
										popup
										,
										popup
												.
												recharge
												.
												getBankZj
														(
														)
								)
				;
				break
				;
			case
					2
					:
				OnlineRechargePopup
						.
						copyText
								(
										popup
										,
										popup
												.
												recharge
												.
												getCardNoZj
														(
														)
								)
				;
				break
				;
			// Any kind above 2 copies the transfer code; no branch dismisses the popup.
			default
					:
				OnlineRechargePopup
						.
						copyText
								(
										popup
										,
										popup
												.
												recharge
												.
												getTransferCodeZj
														(
														)
								)
				;
				break
				;
		}
	}
}
