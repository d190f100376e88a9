// The app's backend stand-in: the small web pages the app opens (legal pages, about, and the portal pages of
// the Mine screen, whose script reads the user's data from the API and calls the app's JS bridge).
package com.dalnelor.server;

final class Pages {
  private static final String HEAD = "<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
      + "content=\"width=device-width,initial-scale=1\"><title>%s</title><style>body{font-family:sans-serif;margin:16px;"
      + "line-height:1.6}li{margin:6px 0}button{margin:8px 8px 0 0;padding:8px 16px}</style></head><body><h3>%s</h3>";

  /** The page for a path, or null. */
  static String page(String path) {
    switch (path) {
      case "/help/service-agreement.html":
        return text("用户服务协议", "使用本服务即表示您同意本协议。我们为学生提供在线一对一辅导、作业照片上传和学习报告；课时包以购买页面的说明为准。");
      case "/help/privacy-policy.html":
        return text("隐私政策", "我们只收集提供服务所必需的信息（手机号、昵称、学校年级、上课记录、作业照片），不会出售给第三方。");
      case "/help/children-protocol.html":
        return text("儿童个人信息保护规则", "儿童的个人信息须经监护人同意后提供，监护人可随时查阅、更正或删除。");
      case "/help/about.html":
        return text("关于我们", "在线一对一辅导，陪伴每一次进步。");
      case "/yee/":
      case "/yee/index.html":
        return String.format(HEAD, "Yee", "") + PORTAL;
      default:
        return null;
    }
  }

  private static String text(String title, String paragraph) {
    return String.format(HEAD, title, title) + "<p>" + paragraph + "</p></body></html>";
  }

  // #/myVoucher, #/redPacketRecord, #/inviteFriends?token=<jwt>&namespace=android. The app's WebActivity registers its
  // JsBridge on the DWebView under the namespace "android"; the script calls it the dsbridge way:
  // window._dsbridge.call("android.<method>", JSON.stringify({data: arg})).
  private static final String PORTAL = """
      <ul id="list"></ul><div id="actions"></div><p id="msg"></p>
      <script>
      var h = location.hash, i = h.indexOf('?'), q = {};
      (i < 0 ? '' : h.substring(i + 1)).split('&').forEach(function (kv) {
        var p = kv.split('='); if (p[0]) q[p[0]] = decodeURIComponent(p[1] || '');
      });
      var view = (i < 0 ? h : h.substring(0, i)).replace('#/', '');
      var names = {tfks: '提分课时券', zyfx: '作业分析券', xqbg: '学情报告券'};
      function msg(s) { document.getElementById('msg').textContent = s; }
      function app(method, arg) {
        if (!window._dsbridge) { msg('请在 App 内打开'); return null; }
        var r = window._dsbridge.call(q.namespace + '.' + method, JSON.stringify({data: arg === undefined ? null : arg}));
        msg(r || ''); return r;
      }
      function show(title, rows) {
        document.querySelector('h3').textContent = title;
        rows.forEach(function (s) { var li = document.createElement('li'); li.textContent = s; document.getElementById('list').appendChild(li); });
        if (!rows.length) msg('暂无记录');
      }
      function get(path, f) {
        var x = new XMLHttpRequest(); x.open('GET', '/yee/api/' + path); x.setRequestHeader('Authorization', 'Bearer ' + q.token);
        x.onload = function () { if (x.status == 200) f(JSON.parse(x.responseText).data); else msg('请先登录'); }; x.send();
      }
      function button(text, f) {
        var b = document.createElement('button'); b.textContent = text; b.onclick = f; document.getElementById('actions').appendChild(b);
      }
      q.namespace = q.namespace || 'android';
      if (view == 'myVoucher') get('v1/coupon/list?coupon_type=0&only_valid=false', function (d) {
        show('代金券', d.map(function (c) { return names[c.coupon_code] + (c.status ? '（已使用）' : '') + ' 有效期至 ' + c.expire_at.substring(0, 10); }));
      });
      else if (view == 'redPacketRecord') get('v1/point/trade_history', function (d) {
        show('课后红包', d.filter(function (t) { return t.business_type == '课后红包'; })
          .map(function (t) { return t.trade_time.substring(0, 10) + ' +' + t.trade_amount + ' 积分'; }));
      });
      else if (view == 'inviteFriends') {
        show('邀请有礼', ['邀请好友注册，双方各得 100 积分。']);
        button('分享给好友', function () { app('share', {title: '一起来上一对一辅导课', desc: '邀请好友注册，双方各得 100 积分。', url: location.origin + '/yee/'}); });
      }
      // the portal's links into the app: the bridge's navigateTo takes an action of the app's graph by name
      if (view == 'myVoucher') { button('全部代金券', function () { app('navigateTo', 'action_mineFragment_to_couponsFragment'); }); button('课前报告', function () { app('navigateTo', 'action_global_reportBeforeLessonFragment'); }); }
      if (view == 'inviteFriends') { button('活动详情', function () { app('navigateTo', 'action_mineFragment_to_promotionFragment'); }); button('会员中心', function () { app('navigateTo', 'action_mineFragment_to_vipFragment'); }); }
      button('返回', function () { app('close'); });
      </script></body></html>
      """;
}
